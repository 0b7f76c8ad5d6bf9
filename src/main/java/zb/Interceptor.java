package zb;

/** Renamed ContinuationInterceptor: an element stored under InterceptorKey.INSTANCE. */
public interface Interceptor extends Element {
    @Override
    default Object getKey() {
        return InterceptorKey.INSTANCE;
    }
}
