package zc;

/** Renamed kotlinx ThreadState: the context, and per element the old values and the elements; index is the next slot. */
public final class ThreadState {
    public final zb.Context context;
    public final Object[] values;
    public final uc.ThreadContextElement[] elements;
    public int index;

    public ThreadState(zb.Context context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.elements = new uc.ThreadContextElement[size];
    }
}
