package runtime;

/** Renamed kotlin.jvm.internal.Ref.ObjectRef (element is value). */
public final class ObjectHolder {
    public Object value;
}
