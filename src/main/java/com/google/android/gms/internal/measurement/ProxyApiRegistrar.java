package com.google.android.gms.internal.measurement;

import codec.FallbackCodec;
import webview.InstanceManager;

/** R8-merged: webview_flutter_android's Pigeon ProxyApi registrar (codec i()) and a provider (get()). */
public class ProxyApiRegistrar {
    public final InstanceManager instances = new InstanceManager();
    /** What the provider role hands out (datatransport's work scheduler). */
    public Object provided;
    private FallbackCodec codec;

    /** The registrar's codec: Pigeon values plus objects known to its instance manager. */
    public synchronized FallbackCodec i() {
        if (codec == null) {
            codec = new FallbackCodec(4);
            codec.instances = instances;
        }
        return codec;
    }

    public Object get() {
        return provided;
    }
}
