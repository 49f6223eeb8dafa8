/*
 * A test helper that starts JDK HTTP servers answering every path with status 200 and a fixed
 * body. url returns the base address of a running server, and refused returns the address of a
 * server that has already been stopped.
 */
package app;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

// A JDK HTTP server on 127.0.0.1 for the network jobs.
public class Served {
    static HttpServer start(String body) throws IOException {
        // Port 0 lets the system choose any free port; the actual port is read back later through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String url(String body) throws IOException {
        return "http://127.0.0.1:" + start(body).getAddress().getPort() + "/";
    }

    // An address whose server has stopped, so the connection is refused.
    public static String refused() throws IOException {
        HttpServer server = start("");
        // Stopping the server at once frees the port, so connections to the returned address fail.
        server.stop(0);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
