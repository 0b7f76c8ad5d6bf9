package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

/**
 * Protobuf-lite GeneratedMessageLite.Builder: instance is the message being built, copyOnWrite()
 * copies it before a mutation once it has been handed out by build().
 */
public final class GeneratedMessageLiteBuilder {

    public Object instance;

    private final UnaryOperator<Object> copier;

    private boolean built;

    public GeneratedMessageLiteBuilder(Object instance, UnaryOperator<Object> copier) {
        this.instance = instance;
        this.copier = copier;
    }

    public void copyOnWrite() {
        if (built) {
            instance = copier.apply(instance);
            built = false;
        }
    }

    public Object build() {
        built = true;
        return instance;
    }
}
