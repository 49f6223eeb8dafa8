/*
 * Holds a DanmakuView widget and a DanmakuOptions object in public fields.
 */
package barrage;

import master.flame.danmaku.ui.widget.DanmakuView;

import options.DanmakuOptions;

public class DanmakuController {
    public DanmakuView danmakuView;
    public DanmakuOptions danmakuOptions;
}
