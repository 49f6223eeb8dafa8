/*
 * Answer to a load error telling the loader whether to retry.
 */
package loader;

public class ErrorAction {
    public boolean retry;

    public ErrorAction(boolean retry) {
        this.retry = retry;
    }
}
