package da;

/** share_plus's share call in flight (BillingTask kind 0): b holds the success-manager holder, c the Dart reply. */
public class b_2 {
    public final Object b;
    public final Object c;

    public b_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
