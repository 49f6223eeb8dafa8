package core;

public class BufferConfig {
    public static int current;
}
