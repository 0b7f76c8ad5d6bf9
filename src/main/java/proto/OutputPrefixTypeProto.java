package proto;

/**
 * Tink proto OutputPrefixType, in Tink's order (the ordinal is the proto number and is read by callers).
 */
public enum OutputPrefixTypeProto {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
