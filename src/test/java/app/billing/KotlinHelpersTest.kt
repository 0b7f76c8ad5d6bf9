/*
 * Pins down bundled Kotlin, kotlinx and Guava helpers by calling them directly with hand-built
 * inputs and checking exact results and messages. Coroutine-style entry points are invoked
 * synchronously with a continuation that ignores whatever it receives, so each call's return value
 * is the result under test.
 */
package app.billing

import app.billing3.ContextFoldFunction
import app.multiplexed.MultiCaseSuspendLambda
import app.util.TypefaceCompatBase
import coroutines.TaskScope
import java.util.Comparator
import java.util.Spliterator
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.stream.Collectors
import java.util.stream.StreamSupport
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import org.junit.Assert.*
import org.junit.Test
import plugin.bridge.PluginBridge
import versions.ReleaseVersion
import versions.Version
import webview.WebViewHelpers

/** Kotlin, kotlinx and Guava helpers as the first commit's code carries them. */
class KotlinHelpersTest {
    private val noCompletion = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test
    fun regexGroupValues() {
        val matcher = Pattern.compile("(\\w+)-(x)?(\\d+)").matcher("see ab-12 here")
        assertTrue(matcher.find())
        // An optional group that took no part, (x)?, comes back as an empty string rather than
        // null, which keeps one entry per group.
        assertEquals(listOf("ab-12", "ab", "", "12"), PluginBridge(matcher, "see ab-12 here").groupValues)
    }

    private class Named(private val key: Any, private val name: String) : zb.Element {
        override fun getKey() = key
        override fun toString() = name
    }

    /**
     * Copies append a prime to the name and updates report "old" plus the name, so each fold step
     * below is visible as text.
     */
    private class Copyable(private val name: String) : uc.ThreadContextElement {
        override fun getKey(): Any = Copyable::class
        override fun copyForChild(): zb.Context = Copyable("$name'")
        override fun updateThreadContext(context: zb.Context): Any = "old $name"
        override fun toString() = name
    }

    @Test
    fun contextFolds() {
        val interceptor = object : zb.Interceptor {
            override fun toString() = "I"
        }
        // plus keeps the interceptor outermost and replaces an element of the same key.
        val context = Named("a", "A").plus(interceptor).plus(Named("b", "B"))
        assertEquals("[A, B, I]", context.toString())
        assertEquals(3, context.fold(0, ContextFoldFunction(3)))
        // Copyable thread-context elements: found, copied for a child, and installed in order.
        assertEquals(false, context.fold(false, ContextFoldFunction(1)))
        val withCopyable = context.plus(Copyable("C"))
        assertEquals(true, withCopyable.fold(false, ContextFoldFunction(1)))
        // Rebuilding from empty swaps C for its child copy C' while the interceptor still prints
        // last.
        assertEquals("[A, B, C', I]", withCopyable.fold(zb.EmptyContext.INSTANCE, ContextFoldFunction(2)).toString())
        // A one-slot ThreadState gets C's old value "old C" in slot 0, and index moves past it to
        // 1.
        val state = withCopyable.fold(zc.ThreadState(withCopyable, 1), ContextFoldFunction(8)) as zc.ThreadState
        assertEquals(listOf("old C"), state.values.toList())
        assertEquals(1, state.index)
    }

    @Test
    fun interruptibleBlockAndVersionGate() {
        val job = Job()
        val started = CountDownLatch(1)
        val block: () -> Any? = { started.countDown(); Thread.sleep(10_000); "late" }
        var failure: Throwable? = null
        val worker = thread {
            try {
                MultiCaseSuspendLambda(block, null, 9).invoke(TaskScope(job + Dispatchers.IO), noCompletion)
            } catch (t: Throwable) {
                failure = t
            }
        }
        // Cancelling only after the latch opens makes the interrupt hit the sleeping block.
        assertTrue(started.await(5, TimeUnit.SECONDS))
        job.cancel()
        worker.join(5_000)
        // Cancelling job interrupts the blocked thread; the interruption surfaces as a
        // CancellationException whose cause is the InterruptedException.
        assertTrue(failure.toString(), failure is CancellationException)
        assertEquals("Blocking call was interrupted due to parent cancellation", failure!!.message)
        assertTrue(failure!!.cause is InterruptedException)
        // With a live Job and no interruption the call returns Unit, not the block's "done", and a
        // context lacking any Job is refused.
        assertEquals(Unit, MultiCaseSuspendLambda({ "done" }, null, 9).invoke(TaskScope(Job()), noCompletion))
        val noJob = assertThrows(IllegalStateException::class.java) {
            MultiCaseSuspendLambda({ "done" }, null, 9).invoke(TaskScope(Dispatchers.IO), noCompletion)
        }
        assertTrue(noJob.message!!.startsWith("Current context doesn't contain Job in it: "))

        // With Version(5) bound, the gate is true for ReleaseVersion(5) and false for
        // ReleaseVersion(6) or a plain Version(3).
        assertEquals(true, MultiCaseSuspendLambda(Version(5), noCompletion, 10).invoke(ReleaseVersion(5), noCompletion))
        assertEquals(false, MultiCaseSuspendLambda(Version(5), noCompletion, 10).invoke(ReleaseVersion(6), noCompletion))
        assertEquals(false, MultiCaseSuspendLambda(Version(5), noCompletion, 10).invoke(Version(3), noCompletion))
    }

    /**
     * Counts how many of count sends trySend accepts, then drains the channel without suspending,
     * so capacity and overflow policy show in one pair.
     */
    private fun sent(capacity: Int, defaults: Int, overflow: BufferOverflow, count: Int): Pair<Int, List<Any?>> {
        val channel = ArrayUtilsKt.createChannel(capacity, defaults, overflow)
        val accepted = (1..count).count { channel.trySend(it).isSuccess }
        return accepted to generateSequence { channel.tryReceive().getOrNull() }.toList()
    }

    @Test
    fun channelCapacityKinds() {
        // RENDEZVOUS (0) takes nothing with no receiver waiting; CONFLATED (-1) accepts all three
        // but keeps 3; capacity 2 refuses the third under SUSPEND, and under DROP_LATEST accepts
        // it but drops it.
        assertEquals(0 to emptyList<Any?>(), sent(0, 0, BufferOverflow.SUSPEND, 3))
        assertEquals(3 to listOf(3), sent(-1, 0, BufferOverflow.SUSPEND, 3))
        assertEquals(2 to listOf(1, 2), sent(2, 0, BufferOverflow.SUSPEND, 3))
        assertEquals(3 to listOf(1, 2), sent(2, 0, BufferOverflow.DROP_LATEST, 3))
        assertEquals(5 to listOf(1, 2, 3, 4, 5), sent(5, 2, BufferOverflow.DROP_OLDEST, 6))
        // BUFFERED (-2) takes 64 of 70 sends.
        assertEquals(64, sent(-2, 0, BufferOverflow.SUSPEND, 70).first)
        // CONFLATED carries its own overflow handling, so pairing it with DROP_LATEST is refused.
        val conflated = assertThrows(IllegalArgumentException::class.java) { ArrayUtilsKt.createChannel(-1, 0, BufferOverflow.DROP_LATEST) }
        assertEquals("CONFLATED capacity cannot be used with non-default onBufferOverflow", conflated.message)
    }

    /**
     * Boxes the raw long the helpers return by calling box-impl reflectively, as Duration is an
     * inline class over a long.
     */
    private fun raw(value: Long): Duration =
        Duration::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, value) as Duration

    @Test
    fun durations() {
        assertEquals(1500.milliseconds, raw(AdSizeUtils.millisToDuration(1500)))
        // Long.MAX_VALUE milliseconds saturates to INFINITE, and out-of-range day and hour counts
        // clamp to positive and negative infinity.
        assertEquals(Duration.INFINITE, raw(AdSizeUtils.millisToDuration(Long.MAX_VALUE)))
        assertEquals(90.minutes, raw(AdSizeUtils.toDuration(90, DurationUnit.MINUTES)))
        assertEquals(Duration.INFINITE, raw(AdSizeUtils.durationOf(Long.MAX_VALUE / 2, DurationUnit.DAYS)))
        assertEquals(-Duration.INFINITE, raw(AdSizeUtils.durationOf(Long.MIN_VALUE, DurationUnit.HOURS)))
        // infinite is the raw value the millisecond sums treat as infinity: adding 5 leaves it as
        // is, and adding infinities of opposite sign is refused.
        val infinite = 4611686018427387903L
        assertEquals(12L, AdSizeUtils.addMillisValues(5, 7))
        assertEquals(infinite, AdSizeUtils.addMillisValues(5, infinite))
        val undefined = assertThrows(IllegalArgumentException::class.java) { AdSizeUtils.addMillisValues(infinite, -infinite) }
        assertEquals("Summing infinite durations of different signs yields an undefined result.", undefined.message)
    }

    @Test
    fun guavaHelpers() {
        // Placeholders beyond the arguments stay literal, and surplus arguments are appended in
        // brackets, null included.
        assertEquals("1 + %s", TypefaceCompatBase.format("%s + %s", 1))
        assertEquals("a 1 [2, null]", TypefaceCompatBase.format("a %s", 1, 2, null))
        // A toString that throws doesn't abort formatting; that argument's slot ends with the
        // exception class instead.
        val bad = object {
            override fun toString(): String = throw IllegalStateException()
        }
        assertTrue(TypefaceCompatBase.format("%s", bad).endsWith(" threw java.lang.IllegalStateException>"))

        // Yields the mapped indices 0 to 2 and adds ORDERED and SIZED to the requested DISTINCT; a
        // comparator with characteristics 0 is refused.
        val spliterator = TypefaceCompatBase.createRangeStream(3, Spliterator.DISTINCT, { "x$it" }, null)
        assertEquals(listOf("x0", "x1", "x2"), StreamSupport.stream(spliterator, false).collect(Collectors.toList()))
        assertTrue(spliterator.hasCharacteristics(Spliterator.ORDERED or Spliterator.SIZED or Spliterator.DISTINCT))
        assertThrows(IllegalArgumentException::class.java) { TypefaceCompatBase.createRangeStream(3, 0, { it }, Comparator<Any> { _, _ -> 0 }) }

        assertEquals(16, WebViewHelpers.newCapacity(10, 11))
        assertEquals(64, WebViewHelpers.newCapacity(10, 40))
        // A negative minimum trips an assertion rather than an argument check.
        assertThrows(AssertionError::class.java) { WebViewHelpers.newCapacity(10, -1) }

        // appendJoined adds only items and separators, leaving the opening bracket untouched, and
        // unlike format it rejects a null item.
        val joined = StringBuilder("[")
        Joiner(", ").appendJoined(joined, listOf("a", 1, "b").iterator())
        assertEquals("[a, 1, b", joined.toString())
        assertThrows(NullPointerException::class.java) { Joiner(", ").appendJoined(StringBuilder(), listOf("a", null).iterator()) }
    }
}
