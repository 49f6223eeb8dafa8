/*
 * Starts a danmaku load: load makes a fresh parser, then queues a MultiTask for the controller and
 * the danmaku on App's single background executor.
 */
package danmu;

import app.task.MultiTask;

import barrage.DanmakuController;

import com.kxys.ttkx.cc.App;
import com.kxys.ttkx.cc.bean.Danmaku;

import parsers.DanmuParser;

public class DanmuLoader {
    public DanmuParser parser;
    public DanmakuController controller;
    public Danmaku danmaku;

    public void load() {
        // Replaces any earlier parser, so a cancel flag set on the old one is not carried over.
        parser = new DanmuParser();
        App.execute(new MultiTask(controller, danmaku, 10));
    }
}
