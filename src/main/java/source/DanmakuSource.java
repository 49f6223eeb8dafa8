/*
 * A marker interface with no methods; StreamHolder implements it so that it can hand out an input
 * stream.
 */
package source;

public interface DanmakuSource {
}
