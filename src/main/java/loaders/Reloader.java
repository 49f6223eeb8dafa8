/*
 * reload queues a MultiTask carrying the config loader and callback on App's single background
 * executor.
 */
package loaders;

import app.task.MultiTask;

import callback.LoadCallback;

import com.kxys.ttkx.cc.App;

import loader.ConfigLoader;

public class Reloader {
    public ConfigLoader loader;
    public LoadCallback callback;

    public void reload() {
        App.execute(new MultiTask(loader, callback, 0));
    }
}
