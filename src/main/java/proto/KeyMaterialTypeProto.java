package proto;

/**
 * Tink proto KeyData.KeyMaterialType, in Tink's order (ordinal = proto number).
 */
public enum KeyMaterialTypeProto {
    UNKNOWN_KEYMATERIAL,
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE
}
