/*
 * Empty options type with no fields or behaviour of its own.
 */
package audio;

public class AudioOptions {
}
