package zb;

/** Renamed ContinuationInterceptor: an element stored under d_2.a. */
public interface e extends f_2 {
    @Override
    default Object getKey() {
        return d_2.a;
    }
}
