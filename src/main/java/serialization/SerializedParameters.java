/*
 * Wraps a KeyTemplateProto as serialized parameters; create stores the template exactly as given
 * and checks nothing.
 */
package serialization;

import proto.KeyTemplateProto;

/**
 * Tink ProtoParametersSerialization: parameters as a key template.
 */
public final class SerializedParameters implements Serialized {

    public final KeyTemplateProto keyTemplate;

    private SerializedParameters(KeyTemplateProto keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static SerializedParameters create(KeyTemplateProto keyTemplate) {
        return new SerializedParameters(keyTemplate);
    }
}
