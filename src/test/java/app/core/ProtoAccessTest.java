/*
 * Checks two things. The memory accessor in ih3.c is an UnsafeMemoryAccessor that reads and writes
 * float, double and boolean fields of a plain object by field offset. NumberFieldWriter and
 * TimestampWriter each build a new message with a value and its presence bit set, while the
 * message they started from keeps its old bits and value.
 */
package app.core;

import static org.junit.Assert.*;

import ads_mobile_sdk.hh3;
import ads_mobile_sdk.id;
import ads_mobile_sdk.ih3;
import ads_mobile_sdk.x5_2;
import ads_mobile_sdk.z5_2;
import java.lang.reflect.Field;
import org.junit.Test;

/** protobuf-lite field access through the memory accessor, and the builders' flags and values. */
public class ProtoAccessTest {
    /**
     * The three booleans sit next to each other between other fields, so a boolean write that
     * touched more than one byte would show in a neighbour. after starts at -1 so a stray zero
     * write is visible.
     */
    static final class Message {
        float ratio;
        double amount;
        boolean first;
        boolean second;
        boolean third;
        int after = -1;
    }

    /**
     * Looks up a Message field's offset with objectFieldOffset through ih3.c.a, so each accessor
     * call below addresses exactly that field.
     */
    private static long offset(String name) throws Exception {
        return ih3.c.a.objectFieldOffset(Message.class.getDeclaredField(name));
    }

    @Test
    public void accessorReadsAndWritesFields() throws Exception {
        hh3 accessor = ih3.c;
        assertTrue(accessor instanceof UnsafeMemoryAccessor);
        Message message = new Message();
        accessor.a(message, offset("ratio"), 1.5f);
        accessor.a(message, offset("amount"), Math.PI);
        assertEquals(1.5f, message.ratio, 0f);
        assertEquals(Math.PI, message.amount, 0d);
        assertEquals(1.5f, accessor.c(message, offset("ratio")), 0f);
        assertEquals(Math.PI, accessor.b(message, offset("amount")), 0d);
        // A boolean is one byte of its int word: writing it leaves its neighbours as they were.
        accessor.a(message, offset("second"), true);
        assertTrue(message.second);
        assertFalse(message.first || message.third);
        assertTrue(accessor.a(message, offset("second")));
        assertFalse(accessor.a(message, offset("third")));
        accessor.a(message, offset("second"), false);
        assertFalse(message.second);
        // after and ratio are checked again following the false write, showing that clearing a
        // boolean also leaves the other fields intact.
        assertEquals(-1, message.after);
        assertEquals(1.5f, message.ratio, 0f);
    }

    @Test
    public void buildersSetFlagsAndValues() throws Exception {
        z5_2 original = new z5_2();
        // Presence bit 1 is set on the original first, so the built message must carry it together
        // with the number field's bit: 1 | 8 = 9.
        z5_2.p(1, original);
        NumberFieldWriter numbers = new NumberFieldWriter(original);
        // DISABLED is expected to be stored as the number 2 in the value field.
        numbers.setNumber(x5_2.DISABLED);
        z5_2 built = (z5_2) numbers.b_3;
        assertEquals(1 | 8, z5_2.o(built));
        assertEquals(2, field(built, "value"));
        // The original still has only bit 1 and value 0, so the writer's changes land on a
        // separate built message.
        assertEquals(1, z5_2.o(original));
        assertEquals(0, field(original, "value"));

        id stamp = new id();
        // Bit value 4 is set beforehand; adding the timestamp's bit 19 gives 4 | 524288 = 524292
        // on the built message.
        id.D(stamp, 4);
        TimestampWriter times = new TimestampWriter(stamp);
        times.setTimestamp(1_700_000_000_123L);
        id stamped = (id) times.b_3;
        assertEquals(4 | (1 << 19), id.o(stamped));
        assertEquals(1_700_000_000_123L, field(stamped, "timestamp"));
        assertEquals(4, id.o(stamp));
    }

    /**
     * Reads a declared field by name through reflection; setAccessible is needed because the field
     * may not be public.
     */
    private static Object field(Object message, String name) throws Exception {
        Field field = message.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(message);
    }
}
