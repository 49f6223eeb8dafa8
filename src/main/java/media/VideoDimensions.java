/*
 * Empty type with no fields or behaviour of its own.
 */
package media;

public class VideoDimensions {
}
