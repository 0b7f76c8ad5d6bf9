package functions;

/** Merged Function0 lambdas; kind 1 returns the captured value (OkHttp Handshake's peer-certificate list). */
public final class ValueProvider implements kotlin.jvm.functions.Function0 {
    private final Object value;
    private final int kind;

    public ValueProvider(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                return value;
        }
    }
}
