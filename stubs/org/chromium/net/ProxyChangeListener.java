// Stand-in for Chromium's proxy listener: reads the proxy from the system properties.
package org.chromium.net;

public class ProxyChangeListener {
    public String host;
    public int port;

    public static void oOoOoOoOoOoOoO0o(ProxyChangeListener listener) {
        // Chromium takes proxy settings from the system's proxy-change broadcast.
        listener.host = System.getProperty("http.proxyHost");
        listener.port = Integer.getInteger("http.proxyPort", -1);
    }
}
