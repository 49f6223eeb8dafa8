/*
 * An empty LoadTask implementation that adds no fields or methods of its own.
 */
package rtsp;

import loader.LoadTask;

public class RtspLoadable implements LoadTask {
}
