package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

/**
 * Protobuf-lite GeneratedMessageLite.Builder (renamed): b is the message being built, e() copies it
 * before a mutation once it has been handed out by b().
 */
public final class v_2 {

    public Object b;

    private final UnaryOperator<Object> copier;

    private boolean built;

    public v_2(Object instance, UnaryOperator<Object> copier) {
        this.b = instance;
        this.copier = copier;
    }

    /** copyOnWrite */
    public void e() {
        if (built) {
            b = copier.apply(b);
            built = false;
        }
    }

    /** build */
    public Object b() {
        built = true;
        return b;
    }
}
