package render;

public interface VideoListener {
}
