/*
 * Runnable that, for kind 23, sends an event map to Dart as the onAdEvent method of a channel; any
 * other kind throws IllegalStateException when run.
 */
package com.google.common.util.concurrent;

import java.util.Map;

import channel.CallChannel;

import plugin.bridge.PluginBridge;

/** Merged runnable; kind 23 sends an ad event map to Dart over the ad manager's channel. */
public final class AdEventSender implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public AdEventSender(Object first, Object second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // first must be a PluginBridge whose tertiary field holds a CallChannel, and second
            // the event map, or the casts fail.
            case 23:
                ((CallChannel) ((PluginBridge) first).tertiary).invokeMethod("onAdEvent", (Map) second);
                return;
            default:
                throw new IllegalStateException("AdEventSender kind " + kind);
        }
    }
}
