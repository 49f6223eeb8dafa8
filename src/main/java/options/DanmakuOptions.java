/*
 * Empty danmaku options type with no fields or behaviour.
 */
package options;

public class DanmakuOptions {
}
