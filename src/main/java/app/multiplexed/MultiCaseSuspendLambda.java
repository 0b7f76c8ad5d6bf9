/*
 * Implements a two-argument suspend lambda whose body is chosen by `kind`, with branches for kinds
 * 0 to 10 and a default branch. `create` builds a fresh instance that carries the receiver and
 * argument for that kind. `invoke` calls `create` and then runs `invokeSuspend` with `Unit`. The
 * bodies do several jobs: write picked file bytes to a URI, build a share chooser with content
 * URIs, show a banner ad, verify a Google Play purchase over HTTP, and emit billing events as
 * JSON. They also run a blocking block that cancellation can interrupt, compare versions, and
 * check a catalog for requested product ids. Every throwable raised in a body is passed on through
 * `rethrow` without being wrapped.
 */
package app.multiplexed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import app.ads.banner.BannerAd;
import app.ads.banner.BannerAdView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import billing.BillingPlugin;

import catalog.Catalog;
import catalog.Product;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FileSystemException;
import kotlin.io.TextStreamsKt;

import kotlin.coroutines.Continuation;
import continuations.CoroutineContext;

import core.ResultPoster;

import coroutines.Completion;
import coroutines.JobElement;
import coroutines.JobKey;
import coroutines.Scope;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import encoding.Codec;

import events.Emitter;

import kotlin.io.FileAlreadyExistsException;
import kotlin.io.NoSuchFileException;

import fileprovider.PathUtils;
import fileprovider.ProviderConfig;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import json.JsonParseException;
import json.JsonParser;

import keysets.EmptySets;

import lambdas.SuspendLambdaBase;

import zaltalin.DeveloperProvidedEvent;
import zaltalin.GoogleOptions;
import zaltalin.GoogleValidationRequest;
import zaltalin.support.IapLog;
import zaltalin.NetworkErrors;
import zaltalin.PurchaseErrorPayload;
import zaltalin.PurchaseErrors;
import zaltalin.PurchaseVerificationResponse;
import zaltalin.UserChoiceEvent;

import org.json.JSONObject;

import processing.Processor;

import kotlin.ResultKt;

import share.ShareHelper;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import text.Messages;

import typeinfo.TypeToken;

import versions.ReleaseVersion;
import versions.Version;

// One suspend lambda class shared by several call sites; kind selects the body.
public final class MultiCaseSuspendLambda extends SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks the branch in `create`, `invoke` and `invokeSuspend`. Values 0 to 10 have their own
     * branch. `create` turns any other value into 11, which takes the default branch.
     */
    public final int kind;
    /**
     * Not final, because for kinds 4, 5, 9, 10 and 11 `create` sets it after construction to the
     * value it is given: a scope, a catalog or a version.
     */
    public Object receiver;

    /**
     * Used for kinds 0 to 3 and 6 to 8, where the receiver is known when the lambda is built. The
     * 2 passed to the base class is the lambda's arity.
     */
    public MultiCaseSuspendLambda(Object receiver, Object argument, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
    /**
     * Second captured value. Its type depends on `kind`: a Uri, Map, BannerAd, Function1,
     * Processor, payload, BillingPlugin, Function0, Version or Set.
     */
    public final Object argument;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0: return new MultiCaseSuspendLambda(((FilePickerDelegate) receiver), (Uri) argument, completion, 0);
            case 1: return new MultiCaseSuspendLambda(((ShareHelper) receiver), (Map) argument, completion, 1);
            case 2: return new MultiCaseSuspendLambda(((BannerAdView) receiver), (BannerAd) argument, completion, 2);
            case 3: return new MultiCaseSuspendLambda(((GoogleValidationRequest) receiver), (Function1) argument, completion, 3);
            // `value` is the coroutine's scope here. `invokeSuspend` reads it back from
            // `receiver`.
            case 4: {
                    MultiCaseSuspendLambda cont = new MultiCaseSuspendLambda((Processor) argument, completion, 4);
                    cont.receiver = value;
                    return cont;
                }
            // `value` is the `Catalog` that `invoke` passes as its first parameter. The argument
            // is the callback that receives it.
            case 5: {
                    MultiCaseSuspendLambda cont = new MultiCaseSuspendLambda((Function1) argument, completion, 5);
                    cont.receiver = value;
                    return cont;
                }
            case 6: return new MultiCaseSuspendLambda(((BillingPlugin) receiver), (PurchaseErrorPayload) argument, completion, 6);
            case 7: return new MultiCaseSuspendLambda(((UserChoiceEvent) receiver), (BillingPlugin) argument, completion, 7);
            case 8: return new MultiCaseSuspendLambda(((DeveloperProvidedEvent) receiver), (BillingPlugin) argument, completion, 8);
            case 9: {
                    MultiCaseSuspendLambda cont = new MultiCaseSuspendLambda((Function0) argument, completion, 9);
                    cont.receiver = value;
                    return cont;
                }
            case 10: {
                    // `value` is the current `Version`, which is compared against the captured
                    // version in the argument.
                    MultiCaseSuspendLambda cont = new MultiCaseSuspendLambda((Version) argument, completion, 10);
                    cont.receiver = value;
                    return cont;
                }
            // Reached by kind 11 and by any kind outside 0 to 10. The new instance is always given
            // kind 11, so it runs the default branch of `invokeSuspend`.
            default: {
                    MultiCaseSuspendLambda cont = new MultiCaseSuspendLambda((Set) argument, completion, 11);
                    cont.receiver = value;
                    return cont;
                }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: return ((MultiCaseSuspendLambda) create(((Scope) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((MultiCaseSuspendLambda) create(((Scope) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            // Kind 2 skips `create` and builds the instance directly from the fields, leaving `p1`
            // unused. This matches what `create` would do, since `create` ignores `value` for kind
            // 2.
            case 2: return new MultiCaseSuspendLambda(((BannerAdView) receiver), (BannerAd) argument, ((Continuation) p2), 2).invokeSuspend(Unit.INSTANCE);
            case 3: return ((MultiCaseSuspendLambda) create(((Scope) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((MultiCaseSuspendLambda) create(((Scope) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((MultiCaseSuspendLambda) create((Catalog) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 6: return ((MultiCaseSuspendLambda) create(((Scope) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 7: return ((MultiCaseSuspendLambda) create(((Scope) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 8: return ((MultiCaseSuspendLambda) create(((Scope) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 9: return ((MultiCaseSuspendLambda) create(((Scope) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 10: return ((MultiCaseSuspendLambda) create((Version) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default: return ((MultiCaseSuspendLambda) create((Catalog) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (kind) {
                case 0: {
                        // Writes the delegate's bytes to the chosen URI, resolves the saved file,
                        // and posts the outcome to the main looper. A `ResultPoster` of one kind
                        // carries the resolved URI, and a `ResultPoster` of another kind carries
                        // the `IOException`.
                        FilePickerDelegate delegate = ((FilePickerDelegate) this.receiver);
                        Context context = delegate.context;
                        ResultKt.throwOnFailure(result);
                        try {
                            Uri uri = (Uri) this.argument;
                            byte[] data = delegate.data;
                            Intrinsics.checkNotNullParameter(context, "context");
                            OutputStream openOutputStream = context.getContentResolver().openOutputStream(uri);
                            // If the resolver returns no stream, nothing is written, but resolving
                            // and the success post still happen.
                            if (openOutputStream != null) {
                                // With null `data` the stream is opened and closed without writing
                                // anything.
                                if (data != null) {
                                    try {
                                        openOutputStream.write(data);
                                    } catch (Throwable th) {
                                        // `closeFinally` closes the stream and keeps `th` as the
                                        // primary exception, so a failure while closing does not
                                        // hide the write failure.
                                        CloseableKt.closeFinally(openOutputStream, th);
                                        throw th;
                                    }
                                }
                                openOutputStream.close();
                            }
                            // The resolved URI is built from the target URI plus the delegate's
                            // file name and MIME type. It is the value handed to the success
                            // poster.
                            Uri saveFile = UriResolver.resolve(context, uri, delegate.fileName, delegate.mimeType);
                            // Both results are delivered through the main looper's `Handler`,
                            // whatever thread runs this body.
                            new Handler(Looper.getMainLooper()).post(new ResultPoster(13, delegate, saveFile));
                        } catch (IOException e) {
                            Log.e("FilePickerDelegate", "Error while saving file", e);
                            new Handler(Looper.getMainLooper()).post(new ResultPoster(14, delegate, e));
                        }
                        return Unit.INSTANCE;
                    }
                case 1: {
                        // Builds a send intent from the map keys `text`, `uri`, `subject`,
                        // `title`, `paths` and `mimeTypes`, wraps it in a chooser, and returns the
                        // chooser without starting it.
                        ResultKt.throwOnFailure(result);
                        ShareHelper helper = (ShareHelper) this.receiver;
                        Map arguments = (Map) this.argument;
                        Context context = (Context) helper.context;
                        File sharedDirectory = helper.getSharedDirectory();
                        File[] fileArr = sharedDirectory.listFiles();
                        // Clears the copies left by an earlier share. Only direct children are
                        // deleted. The directory itself is removed only when its listing was
                        // non-empty.
                        if (sharedDirectory.exists() && fileArr != null && fileArr.length != 0) {
                            for (File file : fileArr) {
                                file.delete();
                            }
                            sharedDirectory.delete();
                        }
                        String text = (String) arguments.get("text");
                        String uriText = (String) arguments.get("uri");
                        String subject = (String) arguments.get("subject");
                        String title = (String) arguments.get("title");
                        List rawPaths = (List) arguments.get("paths");
                        ArrayList paths;
                        // Non-string entries are dropped. A missing `paths` key leaves `paths`
                        // null, which later selects the text-only share.
                        if (rawPaths != null) {
                            paths = new ArrayList<>();
                            for (Object obj : (Iterable) rawPaths) {
                                if (obj instanceof String) {
                                    paths.add(obj);
                                }
                            }
                        } else {
                            paths = null;
                        }
                        List rawMimeTypes = (List) arguments.get("mimeTypes");
                        ArrayList mimeTypes;
                        if (rawMimeTypes != null) {
                            mimeTypes = new ArrayList<>();
                            for (Object obj : (Iterable) rawMimeTypes) {
                                if (obj instanceof String) {
                                    mimeTypes.add(obj);
                                }
                            }
                        } else {
                            mimeTypes = null;
                        }
                        // Stays null when there is no `paths` key. An empty list gives an empty
                        // `uris`, which later throws "No files found".
                        ArrayList uris = null;
                        if (paths != null) {
                            uris = new ArrayList<>(paths.size());
                            int size = paths.size();
                            int index = 0;
                            // Each source path is copied into the shared directory, and the copy
                            // is then turned into a content URI from this app's provider.
                            while (index < size) {
                                String path = (String) paths.get(index);
                                index++;
                                File source = new File(path);
                                boolean insideShared;
                                try {
                                    // Refuses to share a file that already lies inside the shared
                                    // directory, because the clearing step and the copy would act
                                    // on it. A failure to get canonical paths counts as outside.
                                    String canonicalPath = source.getCanonicalPath();
                                    Intrinsics.checkNotNull(canonicalPath);
                                    String sharedPath = helper.getSharedDirectory().getCanonicalPath();
                                    Intrinsics.checkNotNullExpressionValue(sharedPath, "getCanonicalPath(...)");
                                    insideShared = StringsKt.startsWith(canonicalPath, sharedPath, false);
                                } catch (IOException e) {
                                    insideShared = false;
                                }
                                if (insideShared) {
                                    throw new IOException(Messages.concatQuoted("Shared file can not be located in '", helper.getSharedDirectory().getCanonicalPath(), "'"));
                                }
                                File targetDirectory = helper.getSharedDirectory();
                                if (!targetDirectory.exists()) {
                                    targetDirectory.mkdirs();
                                }
                                // The copy keeps the source's file name. Two sources with the same
                                // name map to one target, so the later copy replaces the earlier
                                // one.
                                File target = new File(targetDirectory, source.getName());
                                if (!source.exists()) {
                                    throw new NoSuchFileException(source, null, "The source file doesn't exist.");
                                }
                                // An existing target is deleted first. If that delete fails,
                                // `FileAlreadyExistsException` stops the whole share.
                                if (target.exists() && !target.delete()) {
                                    throw new FileAlreadyExistsException(source, target, "Tried to overwrite the destination, but failed to delete it.");
                                }
                                // Regular files are streamed with an 8192-byte buffer. For a
                                // directory, only an empty directory is created at the target, and
                                // its contents are not copied.
                                if (!source.isDirectory()) {
                                    File parentFile = target.getParentFile();
                                    if (parentFile != null) {
                                        parentFile.mkdirs();
                                    }
                                    FileInputStream fileInputStream = new FileInputStream(source);
                                    try {
                                        FileOutputStream fileOutputStream = new FileOutputStream(target);
                                        try {
                                            ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);
                                        } catch (Throwable th) {
                                            CloseableKt.closeFinally(fileOutputStream, th);
                                            throw th;
                                        }
                                        fileOutputStream.close();
                                    } catch (Throwable th) {
                                        CloseableKt.closeFinally(fileInputStream, th);
                                        throw th;
                                    }
                                    fileInputStream.close();
                                } else if (!target.mkdirs()) {
                                    throw new FileSystemException(source, target, "Failed to create target directory.");
                                }
                                // The helper's activity is preferred over the plain context when
                                // one is present. The same choice is made for the permission
                                // grants below.
                                Context providerContext = (Activity) helper.activity;
                                if (providerContext == null) {
                                    providerContext = context;
                                }
                                // Looks up the provider roots for the authority that
                                // `helper.authorityLazy` yields.
                                ProviderConfig config = PathUtils.getPathStrategy(providerContext, (String) ((Lazy) helper.authorityLazy).getValue());
                                String canonicalPath;
                                try {
                                    canonicalPath = target.getCanonicalPath();
                                } catch (IOException e) {
                                    throw new IllegalArgumentException("Failed to resolve canonical path for " + target);
                                }
                                // The most specific configured root containing the file wins.
                                Map.Entry bestRoot = null;
                                // Appending "/" to the normalized root makes root /a/b match
                                // /a/b/x but not /a/bc/x. For example, with roots cache at
                                // /app/cache and share at /app/cache/share, the file
                                // /app/cache/share/a.png matches both. The share root wins because
                                // its path is longer.
                                for (Map.Entry root : (Set<Map.Entry>) config.roots.entrySet()) {
                                    String rootPath = ((File) root.getValue()).getPath();
                                    if (PathUtils.normalizePath(canonicalPath).startsWith(PathUtils.normalizePath(rootPath) + "/") && (bestRoot == null
                                            || rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
                                        bestRoot = root;
                                    }
                                }
                                if (bestRoot == null) {
                                    throw new IllegalArgumentException(Messages.concat("Failed to find configured root that contains ", canonicalPath));
                                }
                                String rootPath = ((File) bestRoot.getValue()).getPath();
                                // Strips the root and its separator. If the raw root path already
                                // ends with "/", only its length is removed. In the example,
                                // /app/cache/share/a.png becomes a.png.
                                String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                                        : canonicalPath.substring(rootPath.length() + 1);
                                // The root name and the relative path are encoded separately. "/"
                                // is kept, so nested files keep their folder structure, for
                                // example share/a.png.
                                String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
                                uris.add(new Uri.Builder().scheme("content").authority(config.authority).encodedPath(encodedPath).build());
                            }
                        }
                        Intent intent = new Intent();
                        // Text-only share. The `uri` value is preferred over `text` for the text
                        // extra. Blank subject and title values are left out.
                        if (uris == null) {
                            intent.setAction("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", uriText != null ? uriText : text);
                            if (subject != null && !StringsKt.isBlank(subject)) {
                                intent.putExtra("android.intent.extra.SUBJECT", subject);
                            }
                            if (title != null && !StringsKt.isBlank(title)) {
                                intent.putExtra("android.intent.extra.TITLE", title);
                            }
                        } else {
                            // `paths` was given but yielded no usable strings, or was empty.
                            if (uris.isEmpty()) {
                                throw new IOException("Error sharing files: No files found");
                            }
                            if (uris.size() == 1) {
                                String mimeType = mimeTypes != null && !mimeTypes.isEmpty() ? (String) CollectionsKt.first(mimeTypes) : "*/*";
                                intent.setAction("android.intent.action.SEND");
                                intent.setType(mimeType);
                                intent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionsKt.first(uris));
                            } else {
                                intent.setAction("android.intent.action.SEND_MULTIPLE");
                                String mimeType;
                                if (mimeTypes == null || mimeTypes.isEmpty()) {
                                    mimeType = "*/*";
                                } else if (mimeTypes.size() == 1) {
                                    mimeType = (String) CollectionsKt.first(mimeTypes);
                                } else {
                                    // Narrow to a shared "type/*" or fall back to "*/*".
                                    mimeType = (String) CollectionsKt.first(mimeTypes);
                                    int lastIndex = CollectionsKt.getLastIndex(mimeTypes);
                                    if (1 <= lastIndex) {
                                        int position = 1;
                                        while (true) {
                                            if (!Intrinsics.areEqual(mimeType, mimeTypes.get(position))) {
                                                if (!ShareHelper.baseMimeType(mimeType).equals(ShareHelper.baseMimeType((String) mimeTypes.get(position)))) {
                                                    mimeType = "*/*";
                                                    break;
                                                }
                                                mimeType = ShareHelper.baseMimeType((String) mimeTypes.get(position)).concat("/*");
                                            }
                                            if (position == lastIndex) {
                                                break;
                                            }
                                            position++;
                                        }
                                    }
                                }
                                intent.setType(mimeType);
                                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                            }
                            // For file shares `text` is always used. The `uri` value applies only
                            // to the text-only branch.
                            if (text != null && !StringsKt.isBlank(text)) {
                                intent.putExtra("android.intent.extra.TEXT", text);
                            }
                            if (subject != null && !StringsKt.isBlank(subject)) {
                                intent.putExtra("android.intent.extra.SUBJECT", subject);
                            }
                            if (title != null && !StringsKt.isBlank(title)) {
                                intent.putExtra("android.intent.extra.TITLE", title);
                            }
                            // This flag is added only on the file-share path, alongside the
                            // content URIs.
                            intent.addFlags(1);
                        }
                        // The chooser reports back through a broadcast `PendingIntent` that
                        // targets `SharePlusPendingIntent`. Request code 0 plus
                        // `FLAG_UPDATE_CURRENT` means repeated shares reuse a single
                        // `PendingIntent`. Extra flags come from `helper.flagsLazy`.
                        Intent createChooser = Intent.createChooser(intent, title, PendingIntent.getBroadcast(context, 0, new Intent(context, SharePlusPendingIntent.class), ((Number) ((Lazy) helper.flagsLazy).getValue()).intValue() | PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
                        if (uris != null) {
                            Context queryContext = (Activity) helper.activity;
                            // Every activity found is granted read and write access (mode 3) to
                            // every shared URI, because the content URIs point into this app's provider.
                            List<ResolveInfo> resolveInfos = (queryContext == null ? context : queryContext).getPackageManager()
                                    .queryIntentActivities(createChooser, PackageManager.MATCH_DEFAULT_ONLY);
                            // Grants are made per package and per URI. For example, 3 matching
                            // activities and 2 URIs give 6 grant calls.
                            for (ResolveInfo resolveInfo : resolveInfos) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                int size = uris.size();
                                int index = 0;
                                while (index < size) {
                                    Uri uri = (Uri) uris.get(index);
                                    index++;
                                    Context grantContext = (Activity) helper.activity;
                                    if (grantContext == null) {
                                        grantContext = context;
                                    }
                                    grantContext.grantUriPermission(packageName, uri, 3);
                                }
                            }
                        }
                        // The result of the coroutine. This body builds the chooser but does not
                        // launch it.
                        return createChooser;
                    }
                case 2: {
                        ResultKt.throwOnFailure(result);
                        // Shows the captured ad on the view. The view's context is passed as the
                        // host only when it is itself an `Activity` instance; otherwise null is
                        // passed.
                        BannerAdView bannerAdView = (BannerAdView) receiver;
                        BannerAd bannerAd = (BannerAd) argument;
                        int defaultState = BannerAdView.INITIAL_STATE;
                        Context context = bannerAdView.getContext();
                        bannerAdView.showBannerAd(bannerAd, context instanceof Activity ? (Activity) context : null);
                        return Unit.INSTANCE;
                    }
                case 3: {
                        ResultKt.throwOnFailure(result);
                        // Verifies a purchase against the Google Play Developer API and returns
                        // the parsed `PurchaseVerificationResponse`. Both a null options object
                        // and blank fields throw `IllegalArgumentException`.
                        GoogleOptions options = ((GoogleValidationRequest) receiver).options;
                        if (options == null) {
                            throw new IllegalArgumentException("Google Play validation requires google options (packageName, purchaseToken, accessToken)");
                        }
                        String packageName = options.packageName;
                        String purchaseToken = options.purchaseToken;
                        String accessToken = options.accessToken;
                        Boolean subscription = options.subscription;
                        // `productId` is not checked here. It is only path-encoded below.
                        if (StringsKt.isBlank(packageName) || StringsKt.isBlank(purchaseToken) || StringsKt.isBlank(accessToken)) {
                            throw new IllegalArgumentException("Google Play validation requires packageName, purchaseToken, and accessToken");
                        }
                        String productId = options.productId;
                        // Only `Boolean.TRUE` selects the subscriptions path. Both false and null
                        // select products.
                        String purchaseType = Intrinsics.areEqual(subscription, Boolean.TRUE) ? "subscriptions" : "products";
                        // Each segment is encoded before it is joined into the URL, which has the
                        // form applications/{package}/purchases/{type}/{product}/tokens/{token}.
                        String encodedPackage = Codec.encodePathSegment(packageName);
                        String encodedProduct = Codec.encodePathSegment(productId);
                        String encodedToken = Codec.encodePathSegment(purchaseToken);
                        String url = Messages.appendAndBuild(Messages.startBuilder("https://androidpublisher.googleapis.com/androidpublisher/v3/applications/",
                                encodedPackage, "/purchases/", purchaseType, "/"), encodedProduct, "/tokens/", encodedToken);
                        // The captured function turns the URL into a connection, so the caller
                        // decides how connections are opened.
                        HttpURLConnection connection = (HttpURLConnection) ((Function1) this.argument).invoke(url);
                        connection.setRequestMethod("GET");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Authorization", "Bearer ".concat(accessToken));
                        try {
                            String body = null;
                            int responseCode = connection.getResponseCode();
                            InputStream inputStream;
                            // A 2xx response is read from the input stream, and any other status
                            // from the error stream. A null error stream leaves the body empty.
                            if (200 <= responseCode && responseCode < 300) {
                                inputStream = connection.getInputStream();
                            } else {
                                inputStream = connection.getErrorStream();
                            }
                            if (inputStream != null) {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                                try {
                                    body = TextStreamsKt.readText(reader);
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(reader, th);
                                    throw th;
                                }
                                reader.close();
                            }
                            if (body == null) {
                                body = "";
                            }
                            // For example, HTTP 401 logs "verifyPurchase failed (HTTP 401): "
                            // followed by the body, then throws `verifyFailed`.
                            if (200 > responseCode || responseCode >= 300) {
                                AtomicBoolean loggingEnabled = IapLog.enabled;
                                IapLog.logMessage("verifyPurchase failed (HTTP " + responseCode + "): " + body, "ZaltaLinModule");
                                throw PurchaseErrors.verifyFailed;
                            }
                            try {
                                JsonParser parser = Codec.jsonParser;
                                parser.getClass();
                                // A null parse result is treated like a failed verification rather
                                // than being returned.
                                Object response = parser.fromJson(body, new TypeToken<>(PurchaseVerificationResponse.class)); if (response == null) {
                                    throw PurchaseErrors.verifyFailed;
                                }
                                return response;
                            } catch (JsonParseException e) {
                                AtomicBoolean loggingEnabled = IapLog.enabled;
                                IapLog.logMessage("Failed to parse purchase verification response: " + e.getMessage(), "ZaltaLinModule");
                                throw PurchaseErrors.verifyFailed;
                            }
                        } catch (IOException e) {
                            AtomicBoolean loggingEnabled = IapLog.enabled;
                            IapLog.logMessage("Network error during purchase verification: " + e.getMessage(), "ZaltaLinModule");
                            throw NetworkErrors.error;
                        } finally {
                            // Runs on every path, including the success return and every thrown
                            // error.
                            connection.disconnect();
                        }
                    }
                case 4: {
                        ResultKt.throwOnFailure(result);
                        Scope scope = (Scope) this.receiver;
                        throw null;
                    }
                case 5: {
                        ResultKt.throwOnFailure(result);
                        Catalog catalog = (Catalog) this.receiver;
                        ((Function1) this.argument).invoke(catalog);
                        return Unit.INSTANCE;
                    }
                case 6: {
                        // Converts the payload with `BillingPlugin.errorJson`, then emits it as a
                        // JSON string under "purchase-error". With no emitter, the event is
                        // dropped.
                        BillingPlugin billingPlugin = ((BillingPlugin) this.receiver);
                        ResultKt.throwOnFailure(result);
                        try {
                            JSONObject jSONObject = new JSONObject(BillingPlugin.errorJson(billingPlugin, (PurchaseErrorPayload) this.argument));
                            Emitter emitter = billingPlugin.eventEmitter;
                            if (emitter != null) {
                                emitter.emit("purchase-error", jSONObject.toString(), null);
                            }
                        } catch (Exception e) {
                            IapLog.logException("Failed to send purchase-error", e, 4);
                        }
                        return Unit.INSTANCE;
                    }
                case 7: {
                        ResultKt.throwOnFailure(result);
                        try {
                            // Emits the user-choice event's map as JSON. A missing emitter drops
                            // it, and any exception is only logged.
                            JSONObject jSONObject = new JSONObject(((UserChoiceEvent) receiver).toMap());
                            Emitter eventEmitter = ((BillingPlugin) argument).eventEmitter;
                            if (eventEmitter != null) {
                                eventEmitter.emit("user-choice-billing-android", jSONObject.toString(), null);
                            }
                        } catch (Exception e) {
                            IapLog.logException("Failed to send user-choice-billing-android", e, 4);
                        }
                        return Unit.INSTANCE;
                    }
                case 8: {
                        ResultKt.throwOnFailure(result);
                        try {
                            // Same pattern as the user-choice branch, for the developer-provided
                            // billing event under its own event name.
                            JSONObject jSONObject = new JSONObject(((DeveloperProvidedEvent) receiver).toMap());
                            Emitter eventEmitter = ((BillingPlugin) argument).eventEmitter;
                            if (eventEmitter != null) {
                                eventEmitter.emit("developer-provided-billing-android", jSONObject.toString(), null);
                            }
                        } catch (Exception e) {
                            IapLog.logException("Failed to send developer-provided-billing-android", e, 4);
                        }
                        return Unit.INSTANCE;
                    }
                case 9: {
                        // Runs the block on the current thread, interrupting it when the parent job is cancelled.
                        Scope scope = (Scope) this.receiver;
                        ResultKt.throwOnFailure(result);
                        CoroutineContext coroutineContext = scope.getCoroutineContext();
                        Function0 block = (Function0) this.argument;
                        try {
                            // The block may throw InterruptedException without declaring it.
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // The completion handler is registered on the parent job before the
                            // block runs, so cancellation can interrupt this thread while the
                            // block is executing.
                            Completion completion = new Completion();
                            JobElement job = coroutineContext.get(JobKey.KEY);
                            if (job == null) {
                                // Requires a `Job` in the scope's context.
                                throw new IllegalStateException(("Current context doesn't contain Job in it: " + coroutineContext).toString());
                            }
                            completion.handle = job.job.invokeOnCompletion(true, true, completion);
                            AtomicIntegerFieldUpdater stateUpdater = Completion.stateUpdater;
                            int state;
                            // Exits once a state of 0 is confirmed by compare-and-set, or on state
                            // 2 or 3. Any other state goes to `Completion.invalidState`.
                            do {
                                state = stateUpdater.get(completion);
                                if (state != 0) {
                                    if (state != 2 && state != 3) {
                                        Completion.invalidState(state);
                                        throw null;
                                    }
                                    break;
                                }
                            } while (!stateUpdater.compareAndSet(completion, state, 0));
                            try {
                                block.invoke();
                            } finally {
                                // Disposes the handler even when the block throws, so later
                                // cancellation no longer targets this thread.
                                completion.dispose();
                            }
                            return Unit.INSTANCE;
                        } catch (InterruptedException e) {
                            // An interrupt from the block is reported as cancellation, with the
                            // original `InterruptedException` as the cause.
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                        }
                    }
                case 10: {
                        ResultKt.throwOnFailure(result);
                        Version current = (Version) receiver;
                        // True only for a `ReleaseVersion` whose number is not above the captured
                        // one. For example, release 5 against 7 gives true, release 8 against 7
                        // gives false, and any non-release version gives false.
                        return current instanceof ReleaseVersion && current.number <= ((Version) this.argument).number;
                    }
                default: {
                        // True when all keys are requested or some requested key is not stored yet.
                        ResultKt.throwOnFailure(result);
                        // Collects the id of every product key stored in the catalog into a list.
                        Iterable keys = (Iterable) ((Catalog) this.receiver).entries().keySet();
                        ArrayList storedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                        for (Product product : (Iterable<Product>) keys) {
                            storedIds.add(product.id);
                        }
                        Set requested = (Set) this.argument;
                        // Identity check: only the shared `EmptySets.EMPTY` instance means "all".
                        // Any other empty set falls through and returns false.
                        if (requested == EmptySets.EMPTY) {
                            return true;
                        }
                        Iterable requestedIds = (Iterable) requested;
                        if (!(requestedIds instanceof Collection) || !((Collection) requestedIds).isEmpty()) {
                            Iterator iterator = requestedIds.iterator();
                            // For example, stored ids a and b with requested {a, c}: c is missing,
                            // so the result is true. Requested {a} gives false.
                            while (iterator.hasNext()) {
                                if (!storedIds.contains((String) iterator.next())) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable from the branches, including checked `IOException`s, leaves
            // unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    /**
     * Leaves `receiver` null. `create` assigns it right after construction for kinds 4, 5, 9, 10
     * and 11.
     */
    public MultiCaseSuspendLambda(Object argument, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.argument = argument;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to `T` is erased at run time, so no cast check happens and the original object
        // is thrown. The caller's `throw` only satisfies the compiler, because this method never
        // returns.
        throw (T) thrown;
    }
}
