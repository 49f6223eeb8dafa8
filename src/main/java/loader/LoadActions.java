/*
 * Shared retry and no-retry ErrorAction instances, so callers need not allocate their own.
 */
package loader;

public class LoadActions {
    public static final ErrorAction RETRY = new ErrorAction(true);
    public static final ErrorAction DONT_RETRY = new ErrorAction(false);
}
