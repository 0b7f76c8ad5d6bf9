package base;

import async.PendingResult;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;

/** Renamed Guava Futures: immediate = Futures.immediateFuture. */
public final class Results {
    private Results() {
    }

    public static PendingResult immediate(Object value) {
        return new Done(value);
    }

    private static final class Done extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> implements PendingResult {
        Done(Object value) {
            super(Futures.immediateFuture(value));
        }
    }
}
