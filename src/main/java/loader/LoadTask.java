/*
 * Marker interface for loadable work; it declares no methods.
 */
package loader;

public interface LoadTask {
}
