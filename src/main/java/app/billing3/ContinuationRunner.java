/*
 * Packs one of several deferred actions into a single Function0, chosen by kind, with first and
 * second holding that action's inputs. Kinds 0 and 1 check or remove a ConnectionRequest in
 * PluginBridge's tracked set while holding its primary lock. Kinds 2 to 6 run a ListenerAction
 * against a billing listener. Any other kind reads an HTTP/2 frame stream to its end and closes
 * the session. Callers must supply first and second of the types the chosen kind casts them to, or
 * invoke throws ClassCastException.
 */
package app.billing3;

import androidx.lifecycle.ConnectionSource;

import dev.hyo.zaltalin.listener.ZaltaLinDeveloperProvidedBillingListener;
import dev.hyo.zaltalin.listener.ZaltaLinUserChoiceBillingListener;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicReference;

import plugin.bridge.PluginBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import http2.FrameReader;
import http2.Http2Session;
import iap.ConnectionState;
import iap.ListenerAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import store.StoreClient;
import okhttp3.internal.Util;
import okhttp3.internal.http2.ErrorCode;

public final class ContinuationRunner implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ContinuationRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Each case returns Unit except case 0, which returns a Boolean.
        switch (this.kind) {
            case 0:
                PluginBridge pluginBridge = (PluginBridge) this.first;
                ConnectionRequest connectionRequest = (ConnectionRequest) this.second;
                boolean isActive;
                // The state snapshot and the set-membership test happen under the same lock, so
                // they describe one consistent moment. The request counts as active only if it is
                // still tracked and its client is the same object, compared with ==, as the
                // current state's client at the same generation.
                synchronized (pluginBridge.primary) {
                    ConnectionState connectionState = (ConnectionState) ((ConnectionSource) pluginBridge.secondary).b;
                    StoreClient storeClient = connectionState.client;
                    long generation = connectionState.generation;
                    ActiveStoreConnection activeStoreConnection = new ActiveStoreConnection(generation, storeClient);
                    isActive = ((LinkedHashSet) pluginBridge.tertiary).contains(connectionRequest) && activeStoreConnection.client == connectionRequest.client && activeStoreConnection.generation == connectionRequest.generation;
                }
                return Boolean.valueOf(isActive);
            case 1:
                // The reference can be null when no request was recorded; nothing is removed then.
                ConnectionRequest pendingRequest = (ConnectionRequest) ((AtomicReference) this.second).get();
                if (pendingRequest != null) {
                    PluginBridge owner = (PluginBridge) this.first;
                    synchronized (owner.primary) {
                        ((LinkedHashSet) owner.tertiary).remove(pendingRequest);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ListenerAction developerAction = (ListenerAction) this.first;
                // The listener is read through the ref when the runner executes, not when it is
                // built. An unset ref throws UninitializedPropertyAccessException named listener,
                // and the throw null after that call is never reached.
                Object developerListener = ((Ref.ObjectRef) this.second).element;
                if (developerListener != null) {
                    developerAction.invoke((ZaltaLinDeveloperProvidedBillingListener) developerListener);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 3:
                ((ListenerAction) this.first).invoke((PurchaseErrorListener) this.second);
                return Unit.INSTANCE;
            case 4:
                ((ListenerAction) this.first).invoke((PurchaseUpdateListener) this.second);
                return Unit.INSTANCE;
            case 5:
                ((ListenerAction) this.first).invoke((SubscriptionBillingIssueListener) this.second);
                return Unit.INSTANCE;
            case 6:
                ListenerAction userChoiceAction = (ListenerAction) this.first;
                Object userChoiceListener = ((Ref.ObjectRef) this.second).element;
                if (userChoiceListener != null) {
                    userChoiceAction.invoke((ZaltaLinUserChoiceBillingListener) userChoiceListener);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            // The first frame must be the SETTINGS preface, read with the flag true, and later
            // frames are read until nextFrame returns false. Every exit path closes the reader
            // quietly.
            default:
                Http2Session session = (Http2Session) this.second;
                FrameReader reader = (FrameReader) this.first;
                ErrorCode errorCode = ErrorCode.INTERNAL_ERROR;
                IOException failure = null;
                try {
                    if (!reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (reader.nextFrame(false, this)) {
                    }
                } catch (IOException e) {
                    failure = e;
                } catch (Throwable th) {
                    // Any non-IO throwable closes the session with INTERNAL_ERROR and is rethrown.
                    // failure is still null on this path.
                    session.close(errorCode, errorCode, failure);
                    Util.closeQuietly(reader);
                    throw th;
                }
                // An IOException, including a missing preface, closes the session as
                // PROTOCOL_ERROR with that exception as cause. A normal end of stream closes it
                // with NO_ERROR and CANCEL.
                if (failure != null) {
                    ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    session.close(protocolError, protocolError, failure);
                    Util.closeQuietly(reader);
                    return Unit.INSTANCE;
                }
                session.close(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null);
                Util.closeQuietly(reader);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes second before first; kind selects the same behavior as in the other constructor.
     */
    public ContinuationRunner(Object second, Object first, int kind, boolean marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
