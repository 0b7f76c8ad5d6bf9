package androidx.lifecycle;

/** Renamed kotlin.jvm.functions.Function0: the block of kotlinx runInterruptible (not an AndroidX class). */
public interface InterruptibleBlock extends kotlin.jvm.functions.Function0<Object> {
}
