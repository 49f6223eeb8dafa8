/*
 * Process-wide cache of Config records keyed by url and type: find returns the matching saved
 * record or else creates, stores and returns a new one, so each pair maps to one shared object.
 */
package com.kxys.ttkx.cc.bean;

import java.util.ArrayList;
import java.util.List;

public class Config {
    static final List<Config> saved = new ArrayList<>();
    public String url, json;
    public int type;
    public long time;

    /**
     * Synchronized on the class so two threads asking for the same pair cannot both add a record.
     */
    public static synchronized Config find(String url, int type) {
        for (Config config : saved) {
            if (config.url.equals(url) && config.type == type) return config;
        }
        Config config = new Config();
        config.url = url;
        config.type = type;
        saved.add(config);
        return config;
    }

    public void update() {
        // Stamps wall-clock milliseconds since the epoch.
        time = System.currentTimeMillis();
    }
}
