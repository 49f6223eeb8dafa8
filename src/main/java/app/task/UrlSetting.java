/*
 * Mutable holder for one URL string, shared through Settings.wallSetting.
 */
package app.task;

public class UrlSetting {
    public String url;
}
