// Stand-in for Firebase's ExecutorsRegistrar (firebase-common): the shared background, lite and blocking executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import components.LazyValue;

/**
 * The blocking pool has four fixed threads, unlike Firebase's cached pool, and threads lack
 * Firebase's numbering and priorities.
 */
public final class ExecutorsRegistrar {
    /** Background executor. */
    public static final LazyValue a = new LazyValue(() -> Executors.newScheduledThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), factory("Firebase Background")));
    /** Lite executor. */
    public static final LazyValue b = new LazyValue(() -> Executors.newScheduledThreadPool(
            Runtime.getRuntime().availableProcessors(), factory("Firebase Lite")));
    /** Blocking executor. */
    public static final LazyValue c = new LazyValue(() -> Executors.newScheduledThreadPool(
            4, factory("Firebase Blocking")));

    private ExecutorsRegistrar() {
    }

    private static ThreadFactory factory(String prefix) {
        return runnable -> {
            Thread thread = new Thread(runnable, prefix + " Thread");
            thread.setDaemon(true);
            return thread;
        };
    }
}
