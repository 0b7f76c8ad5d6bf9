package webview;

import codec.FallbackCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

/** Pigeon PigeonInternalInstanceManager api: the codec shared by its channels. */
public final class InstanceManagerApi {
    public static final Lazy codec = LazyKt.lazy(() -> new FallbackCodec(4));

    private InstanceManagerApi() {
    }
}
