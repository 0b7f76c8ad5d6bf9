package n7;

/** Renamed kotlin.jvm.internal.Ref.ObjectRef-style holder: c holds share_plus's ShareSuccessManager (ma). */
public final class o0_2 {
    public Object c;
}
