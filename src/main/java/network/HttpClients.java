/*
 * Builds OkHttp clients with equal connect and read timeouts, and adds a User-Agent header to
 * every request once init has set a name.
 */
package network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClients {
    static String userAgent;

    public static void init(String name) {
        userAgent = name;
    }

    public static OkHttpClient create(int timeoutMs) {
        // Read once, so a client built before a later init keeps the agent it was created with.
        String agent = userAgent;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS).readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        if (agent != null) {
            // header replaces any User-Agent the request already has rather than adding a second
            // one.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build()));
        }
        return builder.build();
    }
}
