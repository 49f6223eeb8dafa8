/*
 * Data holder for a danmaku source URL, read through getUrl.
 */
package com.kxys.ttkx.cc.bean;

public class Danmaku {
    public String url;

    public String getUrl() {
        return url;
    }
}
