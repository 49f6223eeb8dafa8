/*
 * Callback pair for a load: onMessage carries a failure text and onSuccess signals completion.
 */
package callback;

public interface LoadCallback {
    void onMessage(String message);

    void onSuccess();
}
