package functions;

/** Renamed kotlin.jvm.functions.Function2 of a suspend lambda: invoke(receiver, continuation). Same role as ic.p_2. */
public interface SuspendFunction2 extends ic.p_2 {
}
