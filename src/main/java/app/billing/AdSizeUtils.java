/*
 * Static helpers for packing time values into one long, sizing adaptive banners, wrapping keysets
 * and suppliers, filtering billing programs and registering message channels. In the packed long,
 * the lowest bit marks the unit: clear for nanoseconds, set for milliseconds. durationOf and
 * millisToDuration store nanoseconds while the value fits that range and fall back to clamped
 * milliseconds otherwise. addMillisValues works on raw millisecond values and treats
 * ±4611686018427387903 as infinite. The two context-based banner methods both measure the screen
 * through getScreenDp and both end with a 50 dp floor.
 */
package app.billing;

import ads_mobile_sdk.mt0;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import app.ads.banner.AdSize;

import channels.MessageChannel;

import collections.BuildableMap;
import collections.BuildableSet;

import keysets.KeyHandle;

import kotlin.math.MathKt;

import channel.Messenger;
import channel.Codec;

import zaltalin.support.BillingProgram;

import suppliers.MemoizingSupplier;
import suppliers.SerializableMemoizingSupplier;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import tinkio.TextKeysetReader;

import text.Messages;

import webview.InstanceManager;
import webview.InstanceManagerApi;
import webview.InstanceManagerHandler;

import com.google.android.gms.internal.measurement.IapHelpers;
import com.google.common.base.Supplier;
import com.google.crypto.tink.proto.Keyset;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Set;

public abstract class AdSizeUtils {

    /**
     * Millisecond values whose nanosecond form fits are stored as nanoseconds; all others are
     * clamped and stored as milliseconds.
     */
    public static final long millisToDuration(final long v) {
        // The bounds are the largest millisecond magnitudes whose product with 1,000,000 stays
        // inside the nanosecond range; 1500 ms becomes 1,500,000,000 ns, packed as 3,000,000,000.
        if (-4611686018426L <= v && v < 4611686018427L) {
            return nanosToDuration(v * 1000000);
        } else {
            return millisToDurationRaw(DurationBounds.clampMillis(v));
        }
    }

    /**
     * Encodes a nanosecond value; the lowest bit stays clear.
     */
    public static final long nanosToDuration(final long v) {
        // Shifting left doubles the value, so 5 ns packs as 10. Callers range-check first so that
        // the top bit is not shifted out.
        return v << 1;
    }

    // Encodes a millisecond value; the lowest bit is set.
    public static final long millisToDurationRaw(final long v) {
        // For 5 ms the result is 11; the set low bit is what separates it from nanosecond
        // packings, which are always even.
        return (v << 1) + 1L;
    }

    // Adds two millisecond values where +/-4611686018427387903 stands for an infinite value.
    public static final long addMillisValues(long first, long second) {
        // Two finite values are summed and passed through DurationBounds.clampMillis, so 5 and 7
        // give 12. A finite first value with an infinite second value returns the infinite second
        // value unchanged.
        if (first != 4611686018427387903L && first != -4611686018427387903L) {
            if (second != 4611686018427387903L && second != -4611686018427387903L) {
                return DurationBounds.clampMillis(first + second);
            }
            return second;
        }
        // XOR of same-sign values is non-negative. A finite second value, or infinities of equal
        // sign, keep first; only opposite infinities reach the throw below.
        if (-4611686018427387903L < second && second < 4611686018427387903L || (second ^ first) >= 0L) {
            return first;
        }
        throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
    }

    /**
     * min is checked first, so when min exceeds max the result is min: clamp(40, 50, 40) returns
     * 50.
     */
    public static int clamp(final int value, final int min, final int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Returns the screen extent in dp along the requested orientation. Height is used when the
     * orientation matches the current configuration or is 0, and width is used otherwise.
     */
    public static int getScreenDp(final Context context, final int orientation) {
        Resources resources;

        int screenDp;

        resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics;

        metrics = resources.getDisplayMetrics();

        Configuration config;
        config = resources.getConfiguration();

        // The int pixel count is divided by the float density, and rounding is applied to the
        // float quotient: 1920 px at density 3.0 gives 640 dp.
        screenDp = MathKt.roundToInt((orientation == config.orientation || orientation == 0 ? metrics.heightPixels : metrics.widthPixels) / metrics.density);

        return screenDp;
    }

    public static AdSize getInlineAdaptiveBannerSize(Context context, int adWidthDp, int orientation) {
        int screenDp = getScreenDp(context, orientation);

        int maxHeight = 90;
        // The 90 dp cap drops to 15 % of the screen extent when that is smaller: a 640 dp extent
        // gives 96, so the cap stays 90, while a 400 dp extent gives 60.
        int recommendedHeight = MathKt.roundToInt(screenDp * 0.15);
        maxHeight = Math.min(maxHeight, recommendedHeight);

        // Determine the adaptive height based on the predefined breakpoints.
        int adaptiveHeight;
        // Widths above 655 dp scale from 728x90, 527 to 632 dp scale from 468x60, and up to 432 dp
        // scale from 320x50, with fixed heights of 81 and 68 dp in between. For example, 360 dp
        // gives round(56.25) = 56.
        if (adWidthDp > 655) {
            adaptiveHeight = MathKt.roundToInt(adWidthDp / 728.0f * 90);
        } else if (adWidthDp > 632) {
            adaptiveHeight = 81;
        } else if (adWidthDp > 526) {
            adaptiveHeight = MathKt.roundToInt(adWidthDp / 468.0f * 60);
        } else if (adWidthDp > 432) {
            adaptiveHeight = 68;
        } else {
            adaptiveHeight = MathKt.roundToInt(adWidthDp / 320.0f * 50);
        }

        // Ensure final height stays within constraints.
        int finalHeight = Math.max(Math.min(adaptiveHeight, maxHeight), 50);

        return new AdSize(adWidthDp, finalHeight, 52, null);
    }

    /**
     * Writes a 1 followed by the parcelable's own data, or a lone 0 for null;
     * readNullableParcelable reads back this layout.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    public static AdSize getAnchoredAdaptiveBannerSize(
            Context context, int adWidthDp, int orientation) {
        int screenDp = getScreenDp(context, orientation);

        // Calculate the maximum allowed banner height (capped at 150 dp).
        int maxHeight = 150;
        // The 150 dp cap drops to 20 % of the screen extent when that is smaller; a 640 dp extent
        // gives 128.
        int recommendedHeight = MathKt.roundToInt(screenDp * 0.2);
        // On a small screen this cap can fall below 50 (a 200 dp extent gives 40). The final clamp
        // then returns its minimum of 50, because clamp checks min first.
        maxHeight = Math.min(maxHeight, recommendedHeight);

        // Calculate the adaptive height: nominal 100 dp for a 320 dp wide screen, min 100 dp.
        int adaptiveHeight = Math.max(100, MathKt.roundToInt(adWidthDp / 320.0f * 100));
        // A width of 400 dp gives round(125.0) = 125, which is above the 100 dp minimum, and
        // min(125, 128) keeps 125.
        adaptiveHeight = Math.min(adaptiveHeight, maxHeight);

        // Ensure final height stays within constraints
        int finalHeight = clamp(
                /* value = */ adaptiveHeight,
                /* min = */ 50,
                /* max = */ maxHeight);

        return new AdSize(adWidthDp, finalHeight, 28, null);
    }

    public static AdSize getInlineAdaptiveBannerSizeFixedHeight(int adWidthDp, int maxHeight) {
        // Heights from 1 to 49 reach mt0.c but still produce a size; only heights below 1 throw.
        if (maxHeight < 50) {
            mt0.c(
                    "The maximum height set for the inline adaptive ad size was "
                            + maxHeight
                            + " dp, which is below the minimum recommended value of 50 dp.");
        }

        if (maxHeight < 1) {
            throw new IllegalArgumentException(Messages.joinNumber(
                            maxHeight, "Invalid maxHeight for inline adaptive banner: "));
        }

        return new AdSize(adWidthDp, maxHeight, 44, null);
    }

    // Wraps the supplier in a memoizing one unless it already is.
    public static Supplier<Object> ensureSerializable(final Supplier<Object> value) {
        // Both memoizing types are returned unchanged, so a supplier is never wrapped twice. A
        // Serializable supplier gets the serializable wrapper; any other supplier gets a
        // MemoizingSupplier whose delegate field is set directly.
        if (value instanceof MemoizingSupplier) return value;
        if (value instanceof SerializableMemoizingSupplier) return value;

        if (value instanceof Serializable) {
            return new SerializableMemoizingSupplier(value);
        } else {
            final MemoizingSupplier container = new MemoizingSupplier();
            container.delegate = value;
            return container;
        }
    }

    /**
     * Encodes the text with the reader's charset and reads it into a keyset message. It then
     * re-serializes that message, parses it as a Keyset, checks it and builds the handle. Read,
     * parse and I/O failures all surface as GeneralSecurityException.
     */
    public static KeyHandle parseKeysetHandle(String keyset) throws GeneralSecurityException {
        try {
            TextKeysetReader reader =
                    new TextKeysetReader(new ByteArrayInputStream(keyset.getBytes(TextKeysetReader.CHARSET)));
            byte[] serializedKeyset = null;
            try {
                serializedKeyset = reader.read().toByteArray();
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("invalid keyset");
            }
            try {
                Keyset protoKeyset = Keyset.parseFrom(serializedKeyset, ExtensionRegistryLite.getEmptyRegistry());
                KeyHandle.checkKeyset(protoKeyset);
                return KeyHandle.fromKeyset(protoKeyset);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("invalid keyset");
            }
        } catch (IOException ioe) {
            throw new GeneralSecurityException("Parse keyset failed");
        }
    }

    /**
     * Drops every Unspecified entry from values and adds program unless it is null or Unspecified,
     * then freezes the backing map. When nothing remains, the shared BuildableSet.EMPTY is
     * returned instead; for example, {Unspecified} with a null program gives EMPTY.
     */
    public static final BuildableSet collectSpecifiedValues(@SuppressWarnings("rawtypes") Set values, BillingProgram program) {
        BuildableSet result = new BuildableSet();
        ArrayList specified = new ArrayList();
        for (Object value : values) {
            if (value != BillingProgram.Unspecified) {
                specified.add(value);
            }
        }
        result.addAll(specified);
        if (program != null && program != BillingProgram.Unspecified) {
            result.add(program);
        }
        BuildableMap backing = result.backing;
        backing.freeze();
        if (backing.size > 0) {
            return result;
        }
        return BuildableSet.EMPTY;
    }

    /**
     * Sets up two channels that use the same codec: handler index 0 serves the
     * removeStrongReference channel and index 1 serves clear. A null manager sets both handlers to
     * null.
     */
    public static final void setUpInstanceManagerChannels(Messenger binaryMessenger, InstanceManager pigeon_instanceManager) {
        Codec codec = (Codec) InstanceManagerApi.codec.getValue();
        MessageChannel channel =
                new MessageChannel(binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                        codec,
                        null, 3);
        if (pigeon_instanceManager != null) {
            channel.setMessageHandler(
                    new InstanceManagerHandler(pigeon_instanceManager, 0));
        } else {
            channel.setMessageHandler(null);
        }

        codec = (Codec) InstanceManagerApi.codec.getValue();
        channel =
                new MessageChannel(binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.clear",
                        codec,
                        null, 3);
        if (pigeon_instanceManager != null) {
            channel.setMessageHandler(
                    new InstanceManagerHandler(pigeon_instanceManager, 1));
        } else {
            channel.setMessageHandler(null);
        }
    }

    public static final long toDuration(int v, DurationUnit unit) {
        // int values in units up to seconds always fit as nanoseconds
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            return nanosToDuration(IapHelpers.b(v, unit, DurationUnit.NANOSECONDS));
        }
        return durationOf(v, unit);
    }

    /**
     * Values whose nanosecond form stays within ±4611686018426999999 are stored as nanoseconds.
     * Larger values in milliseconds or coarser units are multiplied up to milliseconds with
     * saturation. Larger values in finer units are converted down to milliseconds and clamped.
     */
    public static final long durationOf(long v, DurationUnit unit) {
        DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
        long maxNanosInUnit = IapHelpers.b(4611686018426999999L, nanoseconds, unit);
        if (-maxNanosInUnit <= v && v <= maxNanosInUnit) {
            return nanosToDuration(IapHelpers.b(v, unit, nanoseconds));
        }

        DurationUnit milliseconds = DurationUnit.MILLISECONDS;
        if (unit.compareTo(milliseconds) >= 0) {
            long maxMillis = 4611686018427387903L;
            long sign = Long.signum(v);
            // Long.MIN_VALUE is first raised to -Long.MAX_VALUE, because Math.abs of
            // Long.MIN_VALUE stays negative.
            long abs = Math.abs(v < -9223372036854775807L ? -9223372036854775807L : v);
            long millisMultiplier;
            // The ordinals follow DurationUnit order, with 2 for MILLISECONDS through 6 for DAYS.
            switch (unit.ordinal()) {
                case 2:
                    millisMultiplier = 1L;
                    break;
                case 3:
                    millisMultiplier = 1000L;
                    break;
                case 4:
                    millisMultiplier = 60000L;
                    break;
                case 5:
                    millisMultiplier = 3600000L;
                    break;
                case 6:
                    millisMultiplier = 86400000L;
                    break;
                default:
                    throw new IllegalStateException("Wrong unit for millisMultiplier: " + unit);
            }

            // saturating multiplication of abs by millisMultiplier, capped at maxMillis
            long millis;
            if (abs == 0L) {
                millis = 0L;
            } else if (abs == 1L) {
                millis = millisMultiplier <= maxMillis ? millisMultiplier : maxMillis;
            } else if (millisMultiplier == 1L) {
                millis = abs > maxMillis ? maxMillis : abs;
            } else {
                // bits is the sum of the two operands' bit lengths and is an upper bound on the
                // product's bit length. Below 63 the product is at most maxMillis; at exactly 63
                // it fits a long but may exceed maxMillis; above 63 the result saturates. For 2^40
                // seconds, 41 + 10 = 51 bits, so the product is kept; for 2^53 hours, 54 + 22 = 76
                // bits, so the result is maxMillis.
                int bits = 128 - Long.numberOfLeadingZeros(abs) - Long.numberOfLeadingZeros(millisMultiplier);
                if (bits < 63) {
                    millis = abs * millisMultiplier;
                } else if (bits <= 63) {
                    millis = abs * millisMultiplier;
                    if (millis > maxMillis) {
                        millis = maxMillis;
                    }
                } else {
                    millis = maxMillis;
                }
            }
            // The sign is restored after the magnitude is capped, so the result stays within
            // ±maxMillis.
            return millisToDurationRaw(millis * sign);
        }

        // Only units finer than milliseconds reach this line. TimeUnit conversion to milliseconds
        // divides, truncating toward zero, before the clamp is applied.
        return millisToDurationRaw(DurationBounds.clampMillis(DurationUnitKt.toTimeUnit(milliseconds).convert(v, DurationUnitKt.toTimeUnit(unit))));
    }
}
