/*
 * Single shared static holder for the wall setting's URL.
 */
package app.task;

public class Settings {
    public static final UrlSetting wallSetting = new UrlSetting();
}
