/*
 * Holds one key's serialized form: type URL, key proto bytes, material type, prefix type and id
 * requirement. The constructor is private, so create is the only way to get an instance. Every
 * instance has passed create's check that the id requirement matches the output prefix type.
 */
package serialization;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

import proto.KeyMaterialTypeProto;
import proto.OutputPrefixTypeProto;

/**
 * Tink ProtoKeySerialization: a key as type URL, serialized key proto, material type, prefix type
 * and id requirement.
 */
public final class SerializedKey implements Serialized {

    public final String typeUrl;
    public final ByteString value;
    public final KeyMaterialTypeProto keyMaterialType;
    public final OutputPrefixTypeProto outputPrefixType;
    /**
     * Null exactly when outputPrefixType is RAW, as create enforces.
     */
    public final Integer idRequirement;

    private SerializedKey(String typeUrl, ByteString value, KeyMaterialTypeProto keyMaterialType,
            OutputPrefixTypeProto outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    /** RAW keys carry no id; every other prefix type needs one. */
    public static SerializedKey create(String typeUrl, ByteString value, KeyMaterialTypeProto keyMaterialType,
            OutputPrefixTypeProto outputPrefixType, Integer idRequirement) throws GeneralSecurityException {
        // For example, RAW with id 5 throws and TINK with null throws, while TINK with 5 or RAW
        // with null succeeds; UNKNOWN_PREFIX, LEGACY and CRUNCHY also need an id.
        if (outputPrefixType == OutputPrefixTypeProto.RAW) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        }
        return new SerializedKey(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
