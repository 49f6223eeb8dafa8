package app.scheduler;

public interface Host {
}
