package util;

public class BufferConfig {
    public static int mode;
}
