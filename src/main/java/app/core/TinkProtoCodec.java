/*
 * One class stands in for many small callbacks, and the int given at construction picks the
 * behaviour inside each interface method. Most of them serve Tink key handling: converting KMS and
 * KMS-envelope AEAD templates and keys to and from their protobuf form, and building AEAD
 * primitives from several key types. The rest serve a Firebase component factory, an event
 * dispatcher, an event sink and an error logger. Every method with a switch tests only the kinds
 * meant for it and sends any other value to its default branch, so an instance has to be created
 * with the kind that matches the interface through which it will be called.
 */
package app.core;

import android.util.Log;

import aead.CipherBackedKey;
import aead.DekParameters;
import aead.EaxKey;
import aead.EaxParameters;
import aead.EnvelopeAead;
import aead.EnvelopeParametersMapping;
import aead.FixedIvKey;
import aead.FixedIvParameters;
import aead.GcmSivKey;
import aead.HmacAeadKey;
import aead.HmacAeadParameters;
import aead.KmsVariant;
import aead.KmsVariantMapping;
import aead.RemoteAeadKey;
import aead.RemoteAeadParameters;
import aead.RemoteEnvelopeKey;
import aead.RemoteEnvelopeParameters;

import app.billing.WindowCallbackDelegate;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLiteBuilder;
import com.google.crypto.tink.subtle.AesCtrJceCipher;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentLookup;
import components.InstanceFactory;
import components.LazyValue;

import crypto.KeyParameters;

import events.EventRecord;
import events.EventSink;

import executors.MainThreadExecutor;

import fips.FipsCompatibility;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import listeners.EventDispatcher;
import listeners.EventInfo;
import listeners.EventListener;

import loading.ErrorListener;

import primitives.AeadWrapper;
import primitives.AesGcmSivAead;
import primitives.GcmSivCipherFactory;
import primitives.ProviderCipherAead;

import proto.KeyMaterialTypeProto;
import proto.KeyTemplateProto;
import proto.KeyTemplateProtoBuilder;
import proto.KmsAeadKeyFormatProto;
import proto.KmsAeadKeyProto;
import proto.KmsEnvelopeAeadKeyProto;
import proto.OutputPrefixTypeProto;

import registration.GcmSivRegistration;

import serialization.KeyManagerLookup;
import serialization.KeyReader;
import serialization.KeyWriter;
import serialization.LegacyKey;
import core.OutputPrefix;
import serialization.ParametersReader;
import serialization.ParametersWriter;
import serialization.PrimitiveBuilder;
import serialization.Serialized;
import serialization.SerializedKey;
import serialization.SerializedParameters;

import subtle.EaxAead;
import subtle.EncryptThenMac;

import bytes.ByteSequence;

public final class TinkProtoCodec implements
        MultiCallback, EventSink, InstanceFactory, EventDispatcher, ErrorListener,
        PrimitiveBuilder, ParametersReader, KeyReader, ParametersWriter, KeyWriter {

    /**
     * Selects the branch taken in each switching method; it is set once in the constructor and is
     * final.
     */
    public final int kind;

    /**
     * Any int is accepted; a kind that no case names simply reaches the default branch of
     * whichever method is called.
     */
    public TinkProtoCodec(int i) {
        this.kind = i;
    }

    /**
     * Kind 23 reads a plain KMS AEAD template and any other kind reads a KMS envelope template. A
     * type URL mismatch raises IllegalArgumentException while a malformed payload raises
     * GeneralSecurityException, so callers can see either exception type.
     */
    @Override
    public KeyParameters parseParameters(SerializedParameters serializedParameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 23: {
                KeyTemplateProto template = serializedParameters.keyTemplate;
                // The type URL is compared exactly, and before any parsing, so a template for
                // another key type never reaches the protobuf parser.
                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + template.getTypeUrl());
                }
                KmsAeadKeyFormatProto format;
                try {
                    format = KmsAeadKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
                }
                // Only the key URI is taken from the parsed payload; the variant comes from the
                // template's output prefix type.
                String keyUri = format.getKeyUri();
                KmsVariant variant = KmsVariantMapping.toVariant(template.getOutputPrefixType());
                return new RemoteAeadParameters(keyUri, variant);
            }
            default: {
                KeyTemplateProto template = serializedParameters.keyTemplate;
                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: " + template.getTypeUrl());
                }
                KmsEnvelopeAeadKeyFormat format;
                try {
                    format = KmsEnvelopeAeadKeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
                }
                // The DEK settings inside the format and the template's prefix type are both
                // turned into parameters by EnvelopeParametersMapping.
                return EnvelopeParametersMapping.fromFormat(format, template.getOutputPrefixType());
            }
        }
    }

    /**
     * Kinds 7, 8, 9 and 10 call onEventStarted, onEventCompleted, onEventFailed and onReset on the
     * listener; any other kind calls onReleased. For example, kind 9 results in
     * listener.onEventFailed(info), while the reset and released calls receive no event info.
     */
    @Override
    public void dispatch(EventListener listener, EventInfo info, boolean z) {
        switch (this.kind) {
            case 7:
                listener.onEventStarted(info);
                break;
            case 8:
                listener.onEventCompleted(info);
                break;
            case 9:
                listener.onEventFailed(info);
                break;
            case 10:
                listener.onReset();
                break;
            default:
                listener.onReleased();
                break;
        }
    }

    /**
     * Kind 25 parses a KmsAeadKey and any other kind a KmsEnvelopeAeadKey. The input is cast to
     * SerializedKey first, so a different Serialized subtype throws ClassCastException before the
     * type URL is checked.
     */
    @Override
    public WindowCallbackDelegate parseKey(Serialized serialized) throws GeneralSecurityException {
        SerializedKey serializedKey;
        switch (this.kind) {
            case 25:
                serializedKey = (SerializedKey) serialized;
                if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
                }
                try {
                    KmsAeadKeyProto keyProto = KmsAeadKeyProto.parseFrom(serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
                    // Only version 0 is accepted; a key stored with version 1 throws
                    // GeneralSecurityException with the proto's text appended to the message.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + keyProto);
                    }
                    // The serialized key's idRequirement is passed on unchanged, and the variant
                    // comes from its output prefix type, just as in parseParameters.
                    return RemoteAeadKey.create(new RemoteAeadParameters(keyProto.getParams().getKeyUri(), KmsVariantMapping.toVariant(serializedKey.outputPrefixType)), serializedKey.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
                }
            default:
                serializedKey = (SerializedKey) serialized;
                if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
                }
                try {
                    KmsEnvelopeAeadKeyProto keyProto = KmsEnvelopeAeadKeyProto.parseFrom(serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + keyProto);
                    }
                    // The envelope params proto and the serialized prefix type together produce
                    // the parameters, the same mapping that parseParameters applies to templates.
                    return RemoteEnvelopeKey.create(EnvelopeParametersMapping.fromFormat(keyProto.getParams(), serializedKey.outputPrefixType), serializedKey.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
                }
        }
    }

    /**
     * Builds an AEAD primitive from a key object. Each kind casts to its own key class, so a
     * mismatched key throws ClassCastException. All branches except kind 14 pass the key's own
     * outputPrefix to the primitive; kind 14 derives its prefix from the serialized prefix type.
     */
    @Override
    public Object createPrimitive(WindowCallbackDelegate windowCallbackDelegate) throws GeneralSecurityException {
        switch (this.kind) {
            case 14: {
                SerializedKey serializedKey = ((LegacyKey) windowCallbackDelegate).serializedKey;
                // Access to the serialized key material is checked before any key manager is asked
                // for a primitive.
                LegacyKey.checkAccess(serializedKey);
                Integer idRequirement = serializedKey.idRequirement;
                // The primitive comes from whichever key manager the global lookup holds for this
                // type URL and the Aead class, built from the serialized value bytes.
                Aead aead = (Aead) KeyManagerLookup.GLOBAL.getManager(Aead.class, serializedKey.typeUrl).getPrimitive(serializedKey.value);
                OutputPrefixTypeProto prefixType = serializedKey.outputPrefixType;
                // The prefix is chosen by ordinal: 1 gives OutputPrefix.tink(idRequirement), 2 and
                // 4 both give OutputPrefix.legacy(idRequirement), 3 gives OutputPrefix.EMPTY, and
                // any other ordinal, 0 included, throws.
                int ordinal = prefixType.ordinal();
                byte[] prefix;
                if (ordinal == 1) {
                    prefix = OutputPrefix.tink(idRequirement).toByteArray();
                } else if (ordinal != 2) {
                    if (ordinal == 3) {
                        prefix = OutputPrefix.EMPTY.toByteArray();
                    } else if (ordinal != 4) {
                        throw new GeneralSecurityException("unknown output prefix type " + prefixType);
                    } else {
                        prefix = OutputPrefix.legacy(idRequirement).toByteArray();
                    }
                } else {
                    prefix = OutputPrefix.legacy(idRequirement).toByteArray();
                }
                // The wrapper pairs the managed primitive with the prefix bytes computed above.
                return new AeadWrapper(aead, prefix);
            }
            case 15: {
                HmacAeadKey key = (HmacAeadKey) windowCallbackDelegate;
                HmacAeadParameters parameters;
                // AES-CTR over the cipher secret with the parameters' IV size supplies the
                // encryption half; the HMAC secret feeds the MAC half.
                AesCtrJceCipher cipher = new AesCtrJceCipher(key.cipherSecret.bytes.toByteArray(), (parameters = key.parameters).ivSize);
                // The JCE algorithm name is HMAC followed by the hash type's string form; for
                // example, a hash type that prints as SHA256 gives HMACSHA256.
                String algorithm = "HMAC" + parameters.hashType;
                byte[] hmacKey = key.hmacSecret.bytes.toByteArray();
                SecretKeySpec secretKeySpec = new SecretKeySpec(hmacKey, "HMAC");
                PrfHmacJce hmac = new PrfHmacJce(algorithm, secretKeySpec);
                int tagSize = parameters.tagSize;
                // PrfMac truncates the HMAC output to tagSize bytes, and the same tagSize goes to
                // EncryptThenMac so both agree on the tag length.
                PrfMac mac = new PrfMac(hmac, tagSize);
                byte[] prefix = key.outputPrefix.toByteArray();
                return new EncryptThenMac(cipher, mac, tagSize, prefix);
            }
            case 16: {
                EaxKey key = (EaxKey) windowCallbackDelegate;
                TinkFipsUtil.AlgorithmFipsCompatibility status = EaxAead.STATUS;
                // AES-EAX is refused when the FIPS compatibility check fails, before any key bytes
                // are copied.
                if (!FipsCompatibility.isCompatible(1)) {
                    throw new GeneralSecurityException("Can not use AES-EAX in FIPS-mode.");
                }
                EaxParameters parameters = key.parameters;
                // Only 16-byte tags are accepted; a 12-byte tag size fails here with that value in
                // the message.
                if (parameters.tagSize != 16) {
                    throw new GeneralSecurityException("AesEaxJce only supports 16 byte tag size, not " + parameters.tagSize);
                }
                byte[] keyBytes = key.secret.bytes.toByteArray();
                int ivSize = parameters.ivSize;
                byte[] prefix = key.outputPrefix.toByteArray();
                return new EaxAead(ivSize, keyBytes, prefix);
            }
            case 17: {
                FixedIvKey key = (FixedIvKey) windowCallbackDelegate;
                FixedIvParameters parameters = key.parameters;
                int ivSize = parameters.ivSize;
                int tagSize = parameters.tagSize;
                // IV size is checked before tag size, so a key with IV size 16 and tag size 8
                // reports only the IV error.
                if (ivSize != 12) {
                    throw new GeneralSecurityException("Expected IV Size 12, got " + parameters.ivSize);
                }
                if (tagSize != 16) {
                    throw new GeneralSecurityException("Expected tag Size 16, got " + tagSize);
                }
                byte[] keyBytes = key.secret.bytes.toByteArray();
                ByteSequence prefix = key.outputPrefix;
                return new AeadWrapper(keyBytes, prefix);
            }
            case 18: {
                GcmSivKey key = (GcmSivKey) windowCallbackDelegate;
                TinkFipsUtil.AlgorithmFipsCompatibility state = GcmSivRegistration.STATE;
                // The factory built with 3 is the one handed to the primitive; the support check
                // below runs on a separately created cipher.
                GcmSivCipherFactory cipherFactory = new GcmSivCipherFactory(3);
                byte[] probe = AesGcmSivAead.PROBE;
                // The check runs before the key is used and throws IllegalStateException rather
                // than GeneralSecurityException when the cipher does not support GCM-SIV.
                if (!AesGcmSivAead.isSupported(GcmSivCipherFactory.newCipher())) {
                    throw new IllegalStateException("Cipher does not implement AES GCM SIV.");
                }
                byte[] keyBytes = key.secret.bytes.toByteArray();
                byte[] prefix = key.outputPrefix.toByteArray();
                return new AesGcmSivAead(keyBytes, prefix, cipherFactory);
            }
            case 19: {
                CipherBackedKey key = (CipherBackedKey) windowCallbackDelegate;
                try {
                    ProviderCipherAead.getCipher();
                } catch (GeneralSecurityException e) {
                    // No usable cipher; fall back to the generic implementation
                    byte[] keyBytes = key.secret.bytes.toByteArray();
                    byte[] prefix = key.outputPrefix.toByteArray();
                    return new AeadWrapper(3, keyBytes, prefix);
                }
                // The call inside the try only probes for a cipher; this second call obtains the
                // one whose provider the primitive is built with.
                Cipher cipher = ProviderCipherAead.getCipher();
                byte[] keyBytes = key.secret.bytes.toByteArray();
                byte[] prefix = key.outputPrefix.toByteArray();
                Provider provider = cipher.getProvider();
                return new ProviderCipherAead(keyBytes, prefix, provider);
            }
            case 20: {
                RemoteAeadKey key = (RemoteAeadKey) windowCallbackDelegate;
                // The KMS client registered for the key URI supplies the remote AEAD, and the key
                // URI is passed again to select the key inside that client.
                Aead remoteAead = KmsClients.get(key.parameters.keyUri).getAead(key.parameters.keyUri);
                byte[] prefix = key.outputPrefix.toByteArray();
                return new AeadWrapper(remoteAead, prefix);
            }
            default: {
                RemoteEnvelopeKey key = (RemoteEnvelopeKey) windowCallbackDelegate;
                RemoteEnvelopeParameters parameters = key.parameters;
                String kekUri = parameters.kekUri;
                DekParameters dekParameters = parameters.dekParameters;
                // The key-encryption AEAD comes from the KMS client registered for kekUri.
                Aead remoteAead = KmsClients.get(kekUri).getAead(kekUri);
                byte[] sharedBytes = EnvelopeAead.SHARED_BYTES;
                KeyTemplateProto dekTemplate;
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // The DEK parameters are serialized to Tink's proto template form and reparsed
                    // as a KeyTemplateProto, so EnvelopeAead receives a template rather than a
                    // parameters object; a parse failure becomes GeneralSecurityException.
                    dekTemplate = KeyTemplateProto.parseFrom(TinkProtoParametersFormat.serialize(dekParameters.parameters),
                            ExtensionRegistryLite.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException(e);
                }
                EnvelopeAead envelopeAead = new EnvelopeAead(dekTemplate, remoteAead);
                byte[] prefix = key.outputPrefix.toByteArray();
                // The envelope AEAD receives the key's output prefix through the outer wrapper.
                return new AeadWrapper(envelopeAead, prefix);
            }
        }
    }

    /**
     * Inverse of parseParameters: kind 22 writes a KmsAeadKey template and any other kind a
     * KmsEnvelopeAeadKey template, each carrying the serialized format as its value and the output
     * prefix type derived from the variant.
     */
    @Override
    public SerializedParameters serializeParameters(KeyParameters keyParameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 22: {
                RemoteAeadParameters parameters = (RemoteAeadParameters) keyParameters;
                KeyTemplateProtoBuilder builder = KeyTemplateProto.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
                GeneratedMessageLiteBuilder formatBuilder = KmsAeadKeyFormatProto.newBuilder();
                String keyUri = parameters.keyUri;
                // copyOnWrite() precedes the direct mutation of the builder's instance; keep that order.
                formatBuilder.copyOnWrite();
                KmsAeadKeyFormatProto.setKeyUri((KmsAeadKeyFormatProto) formatBuilder.instance, keyUri);
                // The key URI is the only field set in the format, and the format's bytes become
                // the template value, which parseParameters kind 23 reads back.
                builder.setValue(((KmsAeadKeyFormatProto) formatBuilder.build()).toByteString());
                builder.setOutputPrefixType(KmsVariantMapping.toOutputPrefixType(parameters.variant));
                return SerializedParameters.create((KeyTemplateProto) builder.build());
            }
            default: {
                RemoteEnvelopeParameters parameters = (RemoteEnvelopeParameters) keyParameters;
                KeyTemplateProtoBuilder builder = KeyTemplateProto.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                builder.setValue(EnvelopeParametersMapping.toFormat(parameters).toByteString());
                // Both the payload and the prefix type go through EnvelopeParametersMapping,
                // mirroring its use in parseParameters.
                builder.setOutputPrefixType(EnvelopeParametersMapping.toOutputPrefixType(parameters.variant));
                return SerializedParameters.create((KeyTemplateProto) builder.build());
            }
        }
    }

    /**
     * Event records are accepted and discarded, whatever the kind.
     */
    @Override
    public void accept(EventRecord eventRecord) {
    }

    /**
     * Inverse of parseKey: kind 24 writes a KmsAeadKey and any other kind a KmsEnvelopeAeadKey.
     * Both mark the material as REMOTE and copy the key's idRequirement into the serialized form.
     */
    @Override
    public SerializedKey serializeKey(WindowCallbackDelegate windowCallbackDelegate) throws GeneralSecurityException {
        switch (this.kind) {
            case 24: {
                RemoteAeadKey key = (RemoteAeadKey) windowCallbackDelegate;
                GeneratedMessageLiteBuilder keyBuilder = KmsAeadKeyProto.newBuilder();
                GeneratedMessageLiteBuilder formatBuilder = KmsAeadKeyFormatProto.newBuilder();
                String keyUri = key.parameters.keyUri;
                // As in serializeParameters, copyOnWrite() precedes the direct mutation of each
                // builder's instance.
                formatBuilder.copyOnWrite();
                KmsAeadKeyFormatProto.setKeyUri((KmsAeadKeyFormatProto) formatBuilder.instance, keyUri);
                KmsAeadKeyFormatProto format = (KmsAeadKeyFormatProto) formatBuilder.build();
                keyBuilder.copyOnWrite();
                // The key proto takes the format built above as its params; its version is never
                // set, so it keeps the protobuf default of 0, which parseKey requires.
                KmsAeadKeyProto.setParams((KmsAeadKeyProto) keyBuilder.instance, format);
                ByteString value = ((KmsAeadKeyProto) keyBuilder.build()).toByteString();
                OutputPrefixTypeProto prefixType = KmsVariantMapping.toOutputPrefixType(key.parameters.variant);
                Integer idRequirement = key.idRequirement;
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", value, KeyMaterialTypeProto.REMOTE, prefixType, idRequirement);
            }
            default: {
                RemoteEnvelopeKey key = (RemoteEnvelopeKey) windowCallbackDelegate;
                GeneratedMessageLiteBuilder keyBuilder = KmsEnvelopeAeadKeyProto.newBuilder();
                KmsEnvelopeAeadKeyFormat format = EnvelopeParametersMapping.toFormat(key.parameters);
                keyBuilder.copyOnWrite();
                // Envelope keys use the same nesting, and their version again stays at the default
                // 0 that parseKey checks.
                KmsEnvelopeAeadKeyProto.setParams((KmsEnvelopeAeadKeyProto) keyBuilder.instance, format);
                ByteString value = ((KmsEnvelopeAeadKeyProto) keyBuilder.build()).toByteString();
                OutputPrefixTypeProto prefixType = EnvelopeParametersMapping.toOutputPrefixType(key.parameters.variant);
                Integer idRequirement = key.idRequirement;
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", value, KeyMaterialTypeProto.REMOTE, prefixType, idRequirement);
            }
        }
    }

    /**
     * Component factory: kind 2 builds the installations component from the container; kinds 3, 4
     * and 5 read ExecutorsRegistrar.a, .c and .b and cast the result to ScheduledExecutorService;
     * any other kind returns MainThreadExecutor.INSTANCE. Only kind 2 reads the container.
     */
    @Override
    public Object create(ComponentLookup container) {
        switch (this.kind) {
            case 2:
                return FirebaseInstallationsRegistrar.a(container);
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                LazyValue registrarExecutor = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
