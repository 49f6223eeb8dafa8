/*
 * Activity with a single public fullscreen flag and no behaviour of its own.
 */
package com.kxys.ttkx.cc.ui.activity;

import android.app.Activity;

public class VideoActivity extends Activity {
    public boolean fullscreen;
}
