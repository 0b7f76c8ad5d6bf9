package encoding;

import json.JsonParser;

/** JSON and URL helpers of the IAP module. */
public final class Codec {
    public static final JsonParser jsonParser = new JsonParser();

    private Codec() {
    }

    /** Percent-encodes one URL path segment. */
    public static String encodePathSegment(String segment) {
        return android.net.Uri.encode(segment);
    }
}
