/*
 * Holds the host's current connection, which is null until it is assigned.
 */
package service;

public class ServiceHost {
    public Connection connection;
}
