/*
 * Builds Tink output prefixes as ByteSequence values from the bytes OutputPrefixUtil gives; EMPTY
 * is the zero-length prefix.
 */
package core;

import bytes.ByteSequence;

import com.google.crypto.tink.internal.OutputPrefixUtil;

/**
 * Tink output prefixes (OutputPrefixUtil): 5 bytes, 0x01 + id for TINK, 0x00 + id for LEGACY and CRUNCHY.
 */
public final class OutputPrefix {

    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    private OutputPrefix() {
    }

    public static ByteSequence tinkPrefix(Integer id) {
        // The ByteSequence constructor clones the array, so the result keeps its own copy.
        return new ByteSequence(OutputPrefixUtil.getTinkOutputPrefix(id).toByteArray());
    }

    public static ByteSequence legacyPrefix(Integer id) {
        return new ByteSequence(OutputPrefixUtil.getLegacyOutputPrefix(id).toByteArray());
    }

    /**
     * tink and legacy are aliases that return exactly what tinkPrefix and legacyPrefix do.
     */
    public static ByteSequence tink(Integer id) {
        return tinkPrefix(id);
    }

    public static ByteSequence legacy(Integer id) {
        return legacyPrefix(id);
    }
}
