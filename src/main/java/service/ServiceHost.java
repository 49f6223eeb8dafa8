package service;

import app.scheduler.Host;

public class ServiceHost implements Host {
    public Connection connection;
}
