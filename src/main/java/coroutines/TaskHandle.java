package coroutines;

/** A handle passed to DataLoader.loadWithRequest; no member of it is used. */
public interface TaskHandle {
}
