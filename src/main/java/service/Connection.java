/*
 * Holds a public dispatcher reference that stays null until a caller assigns it.
 */
package service;

import dispatch.Dispatcher;

public class Connection {
    public Dispatcher dispatcher;
}
