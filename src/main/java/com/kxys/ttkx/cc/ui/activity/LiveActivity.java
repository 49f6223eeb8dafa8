/*
 * Starts LiveActivity from any Context; FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such
 * as the application, launch it.
 */
package com.kxys.ttkx.cc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class LiveActivity extends Activity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
