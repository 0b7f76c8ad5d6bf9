package app.boot;

import app.compat.AppBridge;

/** Holds the process-wide AppBridge, made when this class is first initialised. */
public final class Bootstrap {
    public static final AppBridge bridge = new AppBridge();

    private Bootstrap() {
    }
}
