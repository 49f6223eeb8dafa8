// Stand-in for the crawler plug-in base class: only its destroy.
package com.github.catvod.crawler;

public class Spider {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
