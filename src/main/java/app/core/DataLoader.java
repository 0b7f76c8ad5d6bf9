/*
 * Loader contract built on Kotlin continuations: three methods load from a string, a Uri or a GMSG
 * handler, and loadWithRequest takes a TaskHandle and rv0 callback instead.
 */
package app.core;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.rv0;

import android.net.Uri;

import coroutines.TaskHandle;

import kotlin.coroutines.Continuation;

public interface DataLoader {
    Object loadString(lw0 target, String str, Continuation continuation);

    Object loadUri(lw0 target, Uri uri, Continuation continuation);

    Object loadWithHandler(String str, GmsgHandler handler, Continuation continuation);

    Object loadWithRequest(String str, TaskHandle handle, rv0 callback);
}
