package da;

/** share_plus's share call in flight (BillingTask kind 0): b holds the success-manager holder, c the Dart reply. */
public class ShareRequest {
    public final Object b;
    public final Object c;

    public ShareRequest(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
