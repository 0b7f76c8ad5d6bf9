/*
 * Static helpers for typefaces, bitmap orientation, billing maps, SSL certificate channels, styled
 * attributes, lenient formatting, index spliterators and install-referrer logging, plus an
 * abstract base for building Typeface objects. Subclasses supply the two abstract factory methods;
 * createFromResources and selectBestFont give shared behaviour they can build on. The static
 * helpers share no state and can be called in any order. Both attribute lookups
 * (getColorStateList, getDrawable) first try a compat resolver by resource id and only then fall
 * back to the TypedArray's own value.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.fonts.FontStyle;
import android.media.ExifInterface;
import android.util.Log;

import com.google.android.gms.internal.measurement.ProxyApiRegistrar;
import com.google.android.gms.internal.measurement.IapHelpers;
import com.google.common.base.Preconditions;

import billing.BillingFlowRequest;
import iap.DeveloperBillingOption;

import plugin.bridge.PluginBridge;

import channel.Codec;
import channel.Messenger;

import codec.FallbackCodec;

import collect.IndexedSpliterator;

import font.FontEntry;

import fontresources.FontFamilyEntry;

import channels.MessageChannel;

import app.billing.CompatHelper;
import app.billing.WindowCallbackDelegate;

import webview.SslCertificateApi;
import webview.SslCertificateMessageHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntFunction;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.IntStream;

public abstract class TypefaceCompatBase {
    public TypefaceCompatBase() {
        new ConcurrentHashMap<>();
    }

    /**
     * Throws unless a subclass overrides it, so callers on the base class get an
     * IllegalStateException rather than a null typeface.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies the font resource into a temporary file and loads the typeface from that path. A
     * missing temp file, a failed copy or a RuntimeException during loading all yield null.
     */
    public Typeface createFromResources(Context context, Resources resources, int resId, String path, int style) {
        File file = FontFileUtil.getTempFile(context);
        if (file == null) return null;
        try {
            if (!FontFileUtil.copyResourceToFile(file, resources, resId)) return null;

            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The file is deleted on every path, including success, because the Typeface has
            // already been built from it by then.
            file.delete();
        }
    }

    public abstract Typeface createFromFontInfo(Context context, FontEntry[] fonts, int style);
    public abstract Typeface createFromResourceEntry(Context context, FontFamilyEntry entry, Resources resources, int style);

    /**
     * Scores each font and keeps the lowest; the weight gap counts double and an italic mismatch
     * adds 1, so weight outweighs italics. Example: BOLD asks for 700; a 400 upright font scores
     * 600, a 700 italic font scores 1 and wins. Ties keep the earlier font because the comparison
     * is strict, and an empty array returns null.
     */
    public static FontEntry selectBestFont(FontEntry[] fonts, int style) {
        int targetWeight = (style & Typeface.BOLD) == 0 ? FontStyle.FONT_WEIGHT_NORMAL : FontStyle.FONT_WEIGHT_BOLD;
        boolean isItalic = (style & Typeface.ITALIC) != 0;

        FontEntry best = null;
        int bestScore = Integer.MAX_VALUE;

        for (FontEntry font : fonts) {
            int score = (2 * Math.abs(font.weight - targetWeight)) + (font.italic == isItalic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Returns a bitmap redrawn so the EXIF orientation becomes upright; a null bitmap comes back
     * as null.
     */
    public static Bitmap applyExifOrientation(Bitmap bitmap, int exifOrientation) {
        if (bitmap == null) return bitmap;

        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                break; // Returned unchanged

            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_TRANSVERSE: {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Every transform pivots on the bitmap centre, and createBitmap then sizes the
                // result from the transformed bounds, so 90 and 270 degree turns swap width and
                // height.
                Matrix matrix = new Matrix();
                switch (exifOrientation) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.setRotate(180, width / 2f, height / 2f);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.setRotate(90, width / 2f, height / 2f);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.setRotate(270, width / 2f, height / 2f);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: {
                        matrix.setScale(-1, 1, width / 2f, height / 2f);
                        break;
                    }
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        // Flip vertical is same as 180 rotation + horizontal flip.
                        matrix.setScale(1, -1, width / 2f, height / 2f);
                        break;
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        // Transpose is a 90 rotation + horizontal flip, transverse a 270 one.
                        matrix.setRotate(90, width / 2f, height / 2f);
                        // postScale runs after the rotation, so the image is turned first and then
                        // mirrored left to right.
                        matrix.postScale(-1, 1, width / 2f, height / 2f);
                        break;
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        matrix.setRotate(270, width / 2f, height / 2f);
                        matrix.postScale(-1, 1, width / 2f, height / 2f);
                        break;
                }

                // Filtering is on for smoother results when the matrix rotates. createBitmap can
                // hand back the source itself, so the old bitmap is recycled only when a new
                // object was made.
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                if (newBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = newBitmap;
                }
                break;
            }
            default:
                // Any other value, including an undefined orientation, is logged and the bitmap is
                // returned as is.
                Log.e("ImageUtils", "Unknown EXIF orientation: " + exifOrientation);
        }
        return bitmap;
    }

    /**
     * Reads each key with an instanceof check, so a missing or wrongly typed value becomes null
     * rather than throwing. Only the skus entry is required: if it is absent or not a List the
     * whole request is null.
     */
    public static BillingFlowRequest parseBillingFlowParams(Map map) {
        Object docString = map.get("developerBillingOption");
        Map optionMap = docString instanceof Map ? (Map) docString : null;
        DeveloperBillingOption billingOption = optionMap != null ? IapHelpers.d(optionMap) : null;

        Object docString2 = map.get("isOfferPersonalized");
        Boolean isOfferPersonalized = docString2 instanceof Boolean ? (Boolean) docString2 : null;
        Object docString3 = map.get("obfuscatedAccountId");
        String obfuscatedAccountId = docString3 instanceof String ? (String) docString3 : null;
        Object docString4 = map.get("obfuscatedProfileId");
        String obfuscatedProfileId = docString4 instanceof String ? (String) docString4 : null;
        Object docString5 = map.get("offerToken");
        String offerToken = docString5 instanceof String ? (String) docString5 : null;
        Object docString6 = map.get("skus");
        List list = docString6 instanceof List ? (List) docString6 : null;
        ArrayList arrayList = list != null ? new ArrayList() : null;
        if (list != null) {
            // Only string entries are kept
            for (Object item : list) {
                if (item instanceof String) {
                    arrayList.add(item);
                }
            }
        }

        if (list == null || arrayList == null) {
            return null;
        }
        return new BillingFlowRequest(billingOption, isOfferPersonalized, obfuscatedAccountId, obfuscatedProfileId, offerToken, arrayList);
    }

    /**
     * Registers handlers for five SSL certificate messages on one messenger, all sharing one
     * codec. Passing a null api clears every handler, which unregisters the channels.
     */
    public static void setUpSslCertificateChannel(Messenger binaryMessenger, SslCertificateApi api) {
        Codec codec;
        ProxyApiRegistrar registrar;
        // The registrar is read and checked in one condition; without a usable registrar a
        // FallbackCodec is used instead.
        if (api == null || (registrar = api.registrar) == null) {
            codec = new FallbackCodec(4);
        } else {
            codec = registrar.i();
        }

        MessageChannel channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedBy", codec, null, 3);
        if (api != null) {
            // Each channel's handler gets its own index, 0 through 4 in channel order, so a
            // changed order would route messages to the wrong handler.
            channel.setMessageHandler(new SslCertificateMessageHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }

        MessageChannel channel2 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedTo", codec, null, 3);
        if (api != null) {
            channel2.setMessageHandler(new SslCertificateMessageHandler(api, 1));
        } else {
            channel2.setMessageHandler(null);
        }

        MessageChannel channel3 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotAfterMsSinceEpoch", codec, null, 3);
        if (api != null) {
            channel3.setMessageHandler(new SslCertificateMessageHandler(api, 2));
        } else {
            channel3.setMessageHandler(null);
        }

        MessageChannel channel4 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotBeforeMsSinceEpoch", codec, null, 3);
        if (api != null) {
            channel4.setMessageHandler(new SslCertificateMessageHandler(api, 3));
        } else {
            channel4.setMessageHandler(null);
        }

        MessageChannel channel5 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getX509Certificate", codec, null, 3);
        if (api != null) {
            channel5.setMessageHandler(new SslCertificateMessageHandler(api, 4));
        } else {
            channel5.setMessageHandler(null);
        }
    }

    /**
     * A referenced resource id is resolved through WindowCallbackDelegate first. Inline colors, id 0, or a
     * null result fall back to the TypedArray's own value.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        int resourceId;
        // The resource id is only read when the attribute has a value, thanks to the short-circuit
        // &&.
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            ColorStateList colorStateList = WindowCallbackDelegate.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Replaces each "%s" in order with the next argument. Example: format("a %s b", 1, 2) gives "a
     * 1 b [2]". When there are more placeholders than arguments, the unused "%s" stays in the
     * text, so format("%s-%s", "x") gives "x-%s".
     */
    public static String format(String template, Object... args) {
        int length = args.length;
        // Room for about 16 characters per argument is reserved up front to limit resizing.
        StringBuilder builder = new StringBuilder(template.length() + (length * 16));
        int argIndex = 0;
        int start = 0;
        while (true) {
            if (argIndex >= args.length) {
                break;
            }
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append((CharSequence) template, start, placeholder);
            builder.append(lenientToString(args[argIndex]));
            // Skips the two characters of "%s" so the next search starts after this placeholder.
            start = placeholder + 2;
            argIndex++;
        }
        builder.append((CharSequence) template, start, template.length());
        if (argIndex < args.length) {
            // Arguments without a placeholder are appended in brackets
            for (String separator = " ["; argIndex < args.length; separator = ", ") {
                builder.append(separator);
                builder.append(lenientToString(args[argIndex]));
                argIndex++;
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Turns any object into a string without throwing. Null gives "null"; if toString throws, a
     * warning is logged and a marker such as "<Foo@1a2b threw java.lang.IllegalStateException>" is
     * returned.
     */
    public static String lenientToString(Object originalObject) {
        if (originalObject == null) {
            return "null";
        }
        try {
            return originalObject.toString();
        } catch (Exception e) {
            // identityHashCode is used so an overridden hashCode, which could also throw, is never
            // called.
            String objectToString = originalObject.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(originalObject));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), (Throwable) e);
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }

    /**
     * Works like getColorStateList but takes its TypedArray from the wrapper's secondary field;
     * that field has to hold a TypedArray or the cast throws ClassCastException.
     */
    public static ColorStateList getColorStateListFromWrapper(Context context, PluginBridge wrapper, int index) {
        TypedArray wrappedTypedArray = (TypedArray) wrapper.secondary;
        if (wrappedTypedArray.hasValue(index)) {
            int resourceId = wrappedTypedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = WindowCallbackDelegate.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // With no value, id 0 or an unresolved id, the wrapper's own lookup supplies the result.
        return wrapper.getColorStateList(index);
    }

    /**
     * Builds a spliterator over the indices 0 to size-1, mapped through intFunction; a size of 0
     * or less gives an empty range.
     */
    public static IndexedSpliterator createRangeStream(int size, int characteristics, IntFunction intFunction, Comparator comparator) {
        if (comparator != null) {
            boolean sorted = false;
            // Bit 4 is Spliterator.SORTED. A comparator is only accepted when that bit is set;
            // otherwise checkArgument throws IllegalArgumentException.
            if ((characteristics & 4) != 0) {
                sorted = true;
            }
            Preconditions.checkArgument(sorted);
        }
        return new IndexedSpliterator(IntStream.range(0, size).spliterator(), intFunction, characteristics, comparator);
    }

    /**
     * Resolves a referenced resource id through CompatHelper first. Id 0, an inline value or a
     * null result falls back to the TypedArray's own drawable.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        int resourceId;
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            Drawable drawable = CompatHelper.getDrawable(context, resourceId);
            if (drawable != null) {
                return drawable;
            }
        }
        return typedArray.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // Example: a scale of 1.3 counts as large, while 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Logs only if the tag is loggable at WARN, so device log settings can silence it.
     */
    public static void logWarning(String msg) {
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", msg);
        }
    }

    /**
     * Android's default level for a tag is INFO, so these messages stay hidden unless VERBOSE is
     * enabled for the tag.
     */
    public static void logVerbose(String str) {
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            Log.v("InstallReferrerClient", str);
        }
    }
}
