/*
 * Event listener contract in which all five methods, for start, map event, request, signal and
 * done, have a default body that returns Unit without doing anything, so an implementer overrides
 * only the events it needs.
 */
package app.core;

import ads_mobile_sdk.px2;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import requests.RequestInfo;

public interface DefaultEventListener {

        default Unit onDone() {
            return Unit.INSTANCE;
        }

        default Object onMapEvent(Map map, Continuation continuation) {
            return Unit.INSTANCE;
        }

        default Object onRequest(RequestInfo request, Continuation continuation) {
            return Unit.INSTANCE;
        }

        default Object onSignal(px2 signal, Continuation continuation) {
            return Unit.INSTANCE;
        }

        default Object onStart(Continuation continuation) {
            return Unit.INSTANCE;
        }
}
