/*
 * Receives a request's result object.
 */
package requests;

public interface RequestCallback {
    void onResult(Object result);
}
