package async;

/** Renamed Guava AsyncFunction (apply is toFuture). */
public interface AsyncMapper {
    com.google.common.util.concurrent.ListenableFuture<Object> toFuture(Object input) throws Exception;
}
