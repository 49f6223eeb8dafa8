/*
 * Fetches the config URL over HTTP with 15-second timeouts, stores the body in config.json and
 * posts the outcome to the main thread as a SimpleTask or a PairTask.
 */
package loader;

import app.task.PairTask;

import callback.LoadCallback;

import com.kxys.ttkx.cc.App;
import com.kxys.ttkx.cc.bean.Config;

import common.SimpleTask;

import java.io.IOException;

import network.HttpClients;

import okhttp3.Request;
import okhttp3.Response;

public class ConfigLoader {
    public Config config;

    public void load(LoadCallback callback) {
        // execute blocks until the response arrives, so load must run off the main thread;
        // try-with-resources closes the response on both paths.
        try (Response response = HttpClients.create(15000).newCall(new Request.Builder().url(config.url).build()).execute()) {
            // Any status that returns a body is stored and reported as success; only an
            // IOException takes the failure path.
            config.json = response.body().string();
            App.post(new SimpleTask(4, callback));
        } catch (IOException e) {
            App.post(new PairTask(callback, e, 3));
        }
    }
}
