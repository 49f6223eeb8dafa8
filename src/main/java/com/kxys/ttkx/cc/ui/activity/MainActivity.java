/*
 * Activity with a single public exitPending flag and no behaviour of its own.
 */
package com.kxys.ttkx.cc.ui.activity;

import android.app.Activity;

public class MainActivity extends Activity {
    public boolean exitPending;
}
