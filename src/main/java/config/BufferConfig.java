package config;

import android.os.Build;

public class BufferConfig {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
