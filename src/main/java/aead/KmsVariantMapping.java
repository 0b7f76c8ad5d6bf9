/*
 * Translates between KmsVariant and the proto output prefix type in both directions, and derives
 * the output prefix a KMS key's ciphertexts carry from its variant and id requirement. Each method
 * throws GeneralSecurityException on a value it has no mapping for.
 */
package aead;

import bytes.ByteSequence;

import core.OutputPrefix;

import java.security.GeneralSecurityException;

import proto.OutputPrefixTypeProto;

/**
 * KMS key variants to and from proto output prefix types: TINK is TINK, NO_PREFIX is RAW.
 */
public final class KmsVariantMapping {

    private KmsVariantMapping() {
    }

    public static KmsVariant toVariant(OutputPrefixTypeProto type) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return KmsVariant.TINK;
            case RAW:
                return KmsVariant.NO_PREFIX;
            // Any other prefix type is refused, reported by its ordinal.
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.ordinal());
        }
    }

    public static OutputPrefixTypeProto toOutputPrefixType(KmsVariant variant) throws GeneralSecurityException {
        if (variant == KmsVariant.TINK) {
            return OutputPrefixTypeProto.TINK;
        }
        if (variant == KmsVariant.NO_PREFIX) {
            return OutputPrefixTypeProto.RAW;
        }
        // A null variant matches neither test and lands here, so the message reads "Unable to
        // serialize variant: null".
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    /** The id must be set exactly for TINK keys, whose ciphertexts then carry the 5-byte prefix. */
    static ByteSequence prefixFor(KmsVariant variant, Integer idRequirement) throws GeneralSecurityException {
        if (variant == KmsVariant.TINK) {
            if (idRequirement == null) {
                throw new GeneralSecurityException("For given Variant TINK the value of idRequirement must be non-null");
            }
            return OutputPrefix.tink(idRequirement);
        }
        // Any variant other than TINK gets the empty prefix, provided no id is given.
        if (idRequirement != null) {
            throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
        }
        return OutputPrefix.EMPTY;
    }
}
