package zc;

/** Renamed kotlinx ThreadState: the context a, and per element the old values b and the elements c; d is the next slot. */
public final class x_2 {
    public final zb.Context a;
    public final Object[] b;
    public final uc.ThreadContextElement[] c;
    public int d;

    public x_2(zb.Context context, int size) {
        this.a = context;
        this.b = new Object[size];
        this.c = new uc.ThreadContextElement[size];
    }
}
