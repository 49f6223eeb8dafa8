/*
 * One outstanding request: its callback, result, owning session and done flag.
 */
package requests;

public class PendingRequest {
    public boolean done;
    public RequestCallback callback;
    public Object result;
    public RequestSession owner;
}
