/*
 * Holds one untyped listener reference, which is null until it is assigned.
 */
package video;

public class VideoEventDispatcher {
    public Object listener;
}
