package async;

/** Renamed Guava ListenableFuture. */
public interface PendingResult extends com.google.common.util.concurrent.ListenableFuture<Object> {
}
