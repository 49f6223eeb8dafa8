package streams;

public interface MessageListener {
}
