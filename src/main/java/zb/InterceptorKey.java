/*
 * One shared instance serves as the identity key for interceptors.
 */
package zb;

/** Renamed ContinuationInterceptor.Key (INSTANCE). */
public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();

    private InterceptorKey() {
    }
}
