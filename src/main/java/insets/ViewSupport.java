package insets;

import java.util.WeakHashMap;

public class ViewSupport {
    public static WeakHashMap viewMap = new WeakHashMap();
}
