/*
 * Links a manager to the session it acquired, together with a released flag and an event
 * dispatcher.
 */
package session;

public class SessionReference {
    public SessionManager manager;
    public boolean released;
    public Object eventDispatcher;
    public Session session;
}
