package app.billing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.Keyset;
import com.google.gson.stream.MalformedJsonException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.logging.Level;
import java.util.logging.Logger;

import text.Messages;

import json.JsonElement;
import json.JsonIOException;
import json.JsonNull;
import json.JsonParseException;

import jsonstream.JsonTextReader;

import jsonutil.JsonUtils;

import drawables.DrawableManager;

import keysets.KeyHandle;

import tinkio.StreamKeysetReader;

public abstract class CompatHelper {
    /**
     * Retrieves nullable Parcelable from {@link Parcel}.
     *
     * @param in Parcel to read.
     * @param creator Creator object for the parcelable object.
     * @param <T> Type of the parcelable object
     * @return Unmarshalled parcelable object.
     */
    public static <T> T readNullableParcelable(Parcel in, Parcelable.Creator<T> creator) {
        // The leading int is a presence flag written by AdSizeUtils.writeNullableParcelable.
        // Nonzero means a parcelable follows. Zero yields null and reads nothing more.
        return in.readInt() != 0 ? creator.createFromParcel(in) : null;
    }

    public static Drawable getDrawable(Context context, int requestedId) {
        return DrawableManager.getInstance().getDrawable(context, requestedId);
    }

    /**
     * Returns false when the package lookup fails or the app declares no meta-data bundle. Only an
     * explicit true entry enables the flag.
     */
    public static boolean isContentSizingEnabled(Context context) {
        Context applicationContext = context.getApplicationContext();
        BaseBundle applicationMetaData = null;
        try {
            applicationMetaData =
                    applicationContext
                            .getPackageManager()
                            .getApplicationInfo(
                                    applicationContext.getPackageName(), PackageManager.GET_META_DATA)
                            .metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is logged and treated like an absent flag rather than thrown.
            Log.e("ContentSizingFlag", "Could not get metadata", e);
        }
        if (applicationMetaData != null) {
            return applicationMetaData.getBoolean("io.flutter.embedding.android.EnableContentSizing", false);
        } else {
            return false;
        }
    }

    /**
     * Lenient formatting that only recognises "%s". A null template becomes "null". Placeholders
     * without arguments stay literal, e.g. ("a=%s b=%s", 1) gives "a=1 b=%s". Surplus arguments
     * are bracketed, e.g. ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
     */
    public static String formatMessage(String template, Object... args) {
        int i;
        template = String.valueOf(template);

        // turn every argument into a string, tolerating failing toString() calls
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // Built from class name and identity hash without calling toString again,
                    // since that call just threw.
                    String objectToString =
                            arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                    // The argument becomes text like "<Class@1a2b threw ExceptionClass>", so one
                    // bad argument never aborts the whole message.
                    arg = Messages.newBuilder("<", objectToString, " threw ")
                            .append(e.getClass().getName()).append(">").toString();
                }
            }
            // Writes the string back into args, which alters the caller's array when one is passed
            // explicitly.
            args[argIndex] = arg;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
        int templateStart = 0;
        i = 0;
        for (; i < args.length; i++) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            // Skips past the two placeholder characters.
            templateStart = placeholderStart + 2;
        }
        // Copies the rest of the template, including any placeholders left without an argument.
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Reads an encrypted keyset from the reader's stream, decrypts it and wraps it in a handle.
     *
     * @param input the reader whose stream holds the serialized encrypted keyset
     * @param keysetDecrypter decrypts the encrypted keyset
     * @param associatedData associated data passed to the decryption
     * @throws IOException if the keyset can't be read
     * @throws GeneralSecurityException if the keyset is empty or its decrypted content is invalid
     * @return the keyset handle
     */
    public static KeyHandle readKeysetHandle(StreamKeysetReader input,
                     Aead keysetDecrypter,
                     byte[] associatedData)
            throws IOException, GeneralSecurityException {
        // Any InputStream is accepted. The stream is closed even when parsing throws.
        java.io.InputStream stream = input.stream;
        EncryptedKeyset protoKeyset;
        try {
            protoKeyset = EncryptedKeyset.parseFrom(stream, ExtensionRegistryLite.getEmptyRegistry());
        } finally {
            stream.close();
        }
        // A record without ciphertext is rejected before the decrypter is called.
        if (protoKeyset.getEncryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }

        Keyset keyset;
        try {
            byte[] plaintext =
                    keysetDecrypter.decrypt(protoKeyset.getEncryptedKeyset().toByteArray(), associatedData);
            keyset = Keyset.parseFrom(plaintext, ExtensionRegistryLite.getEmptyRegistry());
            // The decrypted keyset must hold at least one key.
            if (keyset == null || keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }

        return KeyHandle.fromKeyset(keyset);
    }

    public static JsonElement parseJsonElement(JsonTextReader reader) {
        // The original strictness is saved so the finally block restores it, whether parsing
        // succeeds or fails.
        int strictness = reader.strictness;
        // strictness level 2 is lowered to 1 while parsing and restored afterwards
        if (strictness == 2) {
            reader.strictness = 1;
        }
        try {
            return JsonUtils.parse(reader);
        } catch (StackOverflowError e) {
            throw new com.google.gson.JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new com.google.gson.JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            reader.setStrictness(strictness);
        }
    }

    public static JsonElement parseJson(String json) {
        StringReader stringReader = new StringReader(json);
        try {
            JsonTextReader jsonReader = new JsonTextReader(stringReader);
            JsonElement element = parseJsonElement(jsonReader);
            // Input remaining after a non-null element is rejected. A JsonNull result skips this
            // trailing-input check.
            if (!(element instanceof JsonNull) && jsonReader.peekToken() != 10) {
                throw new JsonParseException("Did not consume the entire document.");
            }
            return element;
        } catch (MalformedJsonException e) {
            throw new JsonParseException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }

    public abstract String[] getFieldNames(Class cls);

    public abstract boolean isSupported(Class cls);

    // Returns the value whose zero-based position equals the given type, or 1 if none does.
    public static int findMatchingValue(int type) {
        for (int value : new int[]{1, 2, 3, 4, 5, 6}) {
            if (value - 1 == type) {
                return value;
            }
        }
        return 1;
    }

    public abstract Method findAccessorMethod(Class cls, Field field);

    public abstract Constructor findNoArgConstructor(Class cls);
}
