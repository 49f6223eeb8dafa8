/*
 * Activity whose title shows the keyword count; an instance initializer registers the activity as
 * its keyword adapter's listener after the adapter field is built.
 */
package com.kxys.ttkx.cc.ui.activity;

import android.app.Activity;

import com.kxys.ttkx.cc.ui.adapter.KeywordAdapter;

public class CollectActivity extends Activity {
    public KeywordAdapter keywordAdapter = new KeywordAdapter();

    {
        keywordAdapter.listener = this;
    }

    public void updateKeywordCount(int count) {
        setTitle(String.valueOf(count));
    }
}
