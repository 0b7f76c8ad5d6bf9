/*
 * Builds a JSON tree by hand and checks deep copies, equality and hashing, then the numeric and
 * string conversions of primitives, then parsing through CompatHelper.parseJson, including its
 * lenient reading and the exceptions thrown for trailing or truncated input.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.billing.CompatHelper;
import com.google.gson.stream.MalformedJsonException;
import java.math.BigDecimal;
import java.math.BigInteger;
import org.junit.Test;

public class JsonTreeTest {

    @Test
    public void buildsComparesConvertsAndParses() {
        JsonObject built = new JsonObject();
        built.addProperty("n", 5);
        // A null String is stored as the JsonNull singleton, which the assertSame below checks.
        built.addProperty("s", (String) null);
        built.addProperty("b", true);
        JsonObject copy = built.deepCopy();
        assertEquals(built, copy);
        assertEquals(built.hashCode(), copy.hashCode());
        assertSame(JsonNull.INSTANCE, built.get("s"));

        // Numbers compare by value across widths: a long 5 and an int 5 are equal and hash alike.
        assertEquals(new JsonPrimitive(5L), new JsonPrimitive(5));
        assertEquals(new JsonPrimitive(5L).hashCode(), new JsonPrimitive(5).hashCode());
        // Scale is ignored in the comparison, so 1.0 and 1.00 are equal.
        assertEquals(new JsonPrimitive(new BigDecimal("1.0")), new JsonPrimitive(new BigDecimal("1.00")));
        // The string "1" and the number 1 differ even though their text matches.
        assertNotEquals(new JsonPrimitive("1"), new JsonPrimitive(1));
        assertEquals(12, new JsonPrimitive("12").getAsInt());
        assertTrue(new JsonPrimitive("TRUE").getAsBoolean());
        // Twenty-one digits exceed the long range, so only getAsBigInteger keeps the whole value.
        assertEquals(new BigInteger("123456789012345678901"), new JsonPrimitive("123456789012345678901").getAsBigInteger());

        JsonObject parsed = (JsonObject) CompatHelper.parseJson("{\"n\":5,\"s\":null,\"b\":true,\"a\":[1,\"x\"]}");
        assertEquals(new JsonPrimitive(5), parsed.get("n"));
        assertSame(JsonNull.INSTANCE, parsed.get("s"));
        assertTrue(parsed.get("b").getAsBoolean());
        assertEquals("x", parsed.getArray("a").elements.get(1).getAsString());
        // Empty input yields JsonNull rather than an error.
        assertSame(JsonNull.INSTANCE, CompatHelper.parseJson(""));
        // Strictness is lowered while the value is read, as in Gson.
        assertEquals(new JsonPrimitive(1), ((JsonObject) CompatHelper.parseJson("{a:1}")).get("a"));
        // Trailing input is refused by the reader itself (as in Gson), before the "Did not consume" check.
        JsonParseException trailing = assertThrows(JsonParseException.class, () -> CompatHelper.parseJson("{} {}"));
        assertTrue(trailing.getCause() instanceof MalformedJsonException);
        // Input that stops right after a key's colon is refused too.
        assertThrows(JsonParseException.class, () -> CompatHelper.parseJson("{\"a\":"));
    }
}
