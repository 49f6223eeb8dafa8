/*
 * Single no-argument callback, endTracks.
 */
package output;

public interface OutputListener {
    void endTracks();
}
