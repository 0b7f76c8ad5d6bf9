/*
 * Static helpers that share no state and do not call one another. They build a coroutine channel
 * from a capacity code and an overflow policy, and check byte ranges, offsets and radixes. They
 * also compare characters, widen int arrays to long arrays, and turn a TLS session into an OkHttp
 * Handshake. The rest make a serializer accept null and choose an ad-services measurement client
 * from the SDK level and extension versions.
 */
package app.billing;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import adservices.RExtensionInfo;
import adservices.SExtensionInfo;
import kotlinx.coroutines.channels.BufferOverflow;
import channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import channels.ChannelDefaults;
import channels.ConflatedBufferedChannel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import functions.ValueProvider;
import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;
import measurement.MeasurementClient;
import measurement.MeasurementClientFactory;
import measurement.MeasurementClientImpl;
import kotlin.ranges.IntRange;
import serialization.Serializer;
import serializers.NullableSerializer;
import text.Messages;

public abstract class ArrayUtilsKt {
    /**
     * Capacity codes are -2 (sized from ChannelDefaults), -1 (conflated), 0, Integer.MAX_VALUE and
     * any other positive size. Only a SUSPEND overflow policy gives a plain BufferedChannel,
     * except at MAX_VALUE, which ignores the policy.
     */
    public static BufferedChannel createChannel(int capacity, int defaults, BufferOverflow onBufferOverflow) {
        // Bit 1 selects the default capacity, bit 2 the default overflow strategy.
        if ((defaults & 1) != 0) {
            // For example, defaults=3 forces capacity 0 and SUSPEND, so the result is a
            // BufferedChannel(0) whatever was passed in.
            capacity = 0;
        }
        BufferOverflow overflow = (defaults & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow;
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        // For example, capacity 8 with SUSPEND gives BufferedChannel(8), and with
                        // DROP_LATEST gives ConflatedBufferedChannel(8, DROP_LATEST).
                        return overflow == BufferOverflow.SUSPEND ? new BufferedChannel(capacity) : new ConflatedBufferedChannel(capacity, overflow);
                    }
                    return new BufferedChannel(Integer.MAX_VALUE);
                }
                // A zero capacity with a non-suspending policy is raised to a one-slot conflated
                // buffer under that policy.
                return overflow == BufferOverflow.SUSPEND ? new BufferedChannel(0) : new ConflatedBufferedChannel(1, overflow);
            }
            // The -1 code accepts only SUSPEND and always yields a single slot that drops the
            // oldest element.
            if (overflow != BufferOverflow.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
            return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST);
        } else if (overflow == BufferOverflow.SUSPEND) {
            Object sentinel = BufferedChannel.SENTINEL;
            Channel.Factory.getClass();
            // Code -2 with SUSPEND takes its size from ChannelDefaults.defaultCapacity rather than
            // from the argument.
            int defaultCapacity = ChannelDefaults.defaultCapacity;
            return new BufferedChannel(defaultCapacity);
        } else {
            return new ConflatedBufferedChannel(1, overflow);
        }
    }

    /**
     * No bounds are checked here, so an out-of-range offset throws ArrayIndexOutOfBoundsException.
     * A byteCount of zero or less returns true without reading either array.
     */
    public static final boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount goes negative if either is negative. Testing size - offset
        // instead of offset + byteCount avoids long overflow. For example, size 10, offset 4 and
        // byteCount 7 throws because 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static void checkRadix(int radix) {
        // Accepts 2 to 36 inclusive. For example, 37 throws with a message naming the range 2..36.
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(Messages.startBuilder(radix, "radix ", " was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
    }

    /**
     * An int[] is widened into a new array, while a long[] is returned as the same instance. Any
     * other value, including null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = (long) ints[i];
            }
            return longs;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }

    public static final boolean equalsIgnoreCaseChar(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char otherUpperCase = Character.toUpperCase(other);
        // Comparing the lowercase forms of the uppercased chars catches pairs whose uppercase
        // forms differ but whose lowercase forms match.
        return upperCase == otherUpperCase || Character.toLowerCase(upperCase) == Character.toLowerCase(otherUpperCase);
    }

    /**
     * A null cipher suite or protocol throws IllegalStateException. The null-cipher names and
     * protocol "NONE" throw IOException instead.
     */
    public static Handshake handshakeCipherSuite(SSLSession session) throws IOException {
        List emptyList = EmptyList.INSTANCE;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException(Intrinsics.stringPlus("cipherSuite == ", cipherSuite));
        }
        CipherSuite suite = CipherSuite.Companion.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null");
        } else if ("NONE".equals(protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        TlsVersion tlsVersion = TlsVersion.Companion.forJavaName(protocol);
        List list = emptyList;
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                list = Util.immutableListOf(Arrays.copyOf(peerCertificates, peerCertificates.length));
            }
        } catch (SSLPeerUnverifiedException ignored) {
        }
        List list2 = emptyList;
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            list2 = Util.immutableListOf(Arrays.copyOf(localCertificates, localCertificates.length));
        }
        // Local certificates are passed directly, while the peer list is wrapped in a
        // ValueProvider.
        return new Handshake(tlsVersion, suite, list2, new ValueProvider(list, 1));
    }

    public static final Serializer ensureBufferedSource(Serializer serializer) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        // An already nullable serializer is returned unchanged, so repeated calls never
        // double-wrap.
        return serializer.descriptor().isNullable() ? serializer : new NullableSerializer(serializer);
    }

    public static final boolean isWhitespaceChar(char c) {
        // Counting Unicode space characters also accepts U+00A0, which Character.isWhitespace
        // rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * On SDK 33 or later with R extension version 5 or more, this uses the platform
     * MeasurementManager service. On SDK 31 or 32 with S extension version 9 or more, it uses the
     * factory. Otherwise it returns null.
     */
    public static MeasurementClient createMeasurementManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder sb = new StringBuilder();
        sb.append("AdServicesInfo.version=");
        int sdkInt = Build.VERSION.SDK_INT;
        RExtensionInfo rExtension = RExtensionInfo.INSTANCE;
        int sVersion = 0;
        Log.d("MeasurementManager", sb.append(sdkInt >= 33 ? rExtension.version() : 0).toString());
        if ((sdkInt >= 33 ? rExtension.version() : 0) >= 5) {
            Object service = context.getSystemService(MeasurementManager.class);
            Intrinsics.checkNotNullExpressionValue(service, "context.getSystemService…ementManager::class.java)");
            return new MeasurementClientImpl((MeasurementManager) service);
        }
        SExtensionInfo sExtension = SExtensionInfo.INSTANCE;
        // The S extension version is read only on SDK 31 and 32. Elsewhere it stays 0, which leads
        // to null.
        if (sdkInt == 31 || sdkInt == 32) {
            sVersion = sExtension.version();
        }
        if (sVersion < 9) {
            return null;
        }
        MeasurementClientFactory factory = new MeasurementClientFactory(context, 0);
        try {
            // When the ad-services classes are absent at run time, NoClassDefFoundError is logged
            // and null is returned.
            return (MeasurementClient) factory.invoke(context);
        } catch (NoClassDefFoundError ignored) {
            int currentSdk = Build.VERSION.SDK_INT;
            Log.d("MeasurementManager", "Unable to find adservices code, check manifest for uses-library tag, versionS="
                    + (currentSdk == 31 || currentSdk == 32 ? sExtension.version() : 0));
            return null;
        }
    }

    public static boolean startsWith(byte[] array, byte[] prefix) {
        // A null prefix gives false, and an empty prefix gives true.
        if (prefix == null || array.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (array[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
