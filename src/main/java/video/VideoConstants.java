package video;

public class VideoConstants {
    public static int bufferSize;
}
