// Stand-in for Firebase's FirebaseInstallationsRegistrar (firebase-installations): the installations component factory.
package com.google.firebase.installations;

import java.util.UUID;

import components.ComponentLookup;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    /** Builds the installations service: here an object holding a fresh installation id. */
    public static Object a(ComponentLookup container) {
        return new Installation(UUID.randomUUID().toString());
    }

    /** The installation a container hands out. */
    public static final class Installation {
        public final String id;

        Installation(String id) {
            this.id = id;
        }
    }
}
