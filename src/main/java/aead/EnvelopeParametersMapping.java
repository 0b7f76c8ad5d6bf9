/*
 * Converts KMS envelope key formats to RemoteEnvelopeParameters and back. fromFormat checks the
 * DEK template and the kek URI, and takes the variant from the key's output prefix type. toFormat
 * writes only the kek URI and the DEK template, so the variant goes back out through
 * toOutputPrefixType.
 */
package aead;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.AeadParameters;
import com.google.crypto.tink.aead.KmsEnvelopeAead;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

import proto.OutputPrefixTypeProto;

/**
 * KMS envelope parameters to and from the KmsEnvelopeAeadKeyFormat proto (kek_uri, dek_template),
 * as in Tink's LegacyKmsEnvelopeAeadProtoSerialization.
 */
public final class EnvelopeParametersMapping {

    private EnvelopeParametersMapping() {
    }

    /** The DEK template is read as RAW AEAD parameters of a type the envelope AEAD supports. */
    public static RemoteEnvelopeParameters fromFormat(KmsEnvelopeAeadKeyFormat format, OutputPrefixTypeProto type) throws GeneralSecurityException {
        // Registration lets TinkProtoParametersFormat parse the AEAD template.
        AeadConfig.register();
        KeyTemplate dek = format.getDekTemplate();
        if (!KmsEnvelopeAead.isSupportedDekKeyType(dek.getTypeUrl())) {
            throw new GeneralSecurityException("Unsupported DEK key type: " + dek.getTypeUrl());
        }
        // The prefix type is forced to RAW before parsing, so a DEK template stored with a TINK
        // prefix still yields parameters without an id requirement, which DekParameters demands.
        Parameters parameters = TinkProtoParametersFormat.parse(dek.toBuilder().setOutputPrefixType(OutputPrefixType.RAW).build().toByteArray());
        if (!(parameters instanceof AeadParameters)) {
            throw new GeneralSecurityException("Non-AEAD parameters stored in the field dek_template");
        }
        // Checked after the template, so a template error is reported first when both are wrong.
        if (format.getKekUri().isEmpty()) {
            throw new GeneralSecurityException("kekUri must be set");
        }
        return new RemoteEnvelopeParameters(format.getKekUri(), new DekParameters((AeadParameters) parameters), KmsVariantMapping.toVariant(type));
    }

    public static KmsEnvelopeAeadKeyFormat toFormat(RemoteEnvelopeParameters parameters) throws GeneralSecurityException {
        KeyTemplate dek;
        // Serializing and parsing back turns the DEK parameters into a KeyTemplate proto; a parse
        // failure becomes a GeneralSecurityException.
        try {
            dek = KeyTemplate.parseFrom(TinkProtoParametersFormat.serialize(parameters.dekParameters.parameters), ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
        }
        return KmsEnvelopeAeadKeyFormat.newBuilder()
                .setKekUri(parameters.kekUri).setDekTemplate(dek).build();
    }

    public static OutputPrefixTypeProto toOutputPrefixType(KmsVariant variant) throws GeneralSecurityException {
        return KmsVariantMapping.toOutputPrefixType(variant);
    }
}
