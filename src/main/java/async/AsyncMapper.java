package async;

/** Renamed Guava AsyncFunction (apply is toFuture). */
public interface AsyncMapper {
    PendingResult toFuture(Object input) throws Exception;
}
