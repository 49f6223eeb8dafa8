/*
 * Reads and writes values in the private "settings" preferences file through App.instance, so
 * App.onCreate must have run before either method is called.
 */
package com.bumptech.glide;

import android.content.SharedPreferences;

import com.kxys.ttkx.cc.App;

// The app's settings store.
public class oOoOoOo0O0O0oO0o_2 {
    public static void oOo0oOo0O0oOoO0o(Object value, String key) {
        SharedPreferences.Editor editor = App.instance.getSharedPreferences("settings", 0).edit();
        // Integers and booleans keep their type; anything else, null included, is stored as its
        // String.valueOf text, so null becomes the string "null".
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, String.valueOf(value));
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        editor.apply();
    }

    public static boolean OoOoOo0O0Oo0o0oO(String key, boolean def) {
        return App.instance.getSharedPreferences("settings", 0).getBoolean(key, def);
    }
}
