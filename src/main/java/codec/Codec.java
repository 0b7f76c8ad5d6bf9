package codec;

/** Parameter type of WebViewHelpers.create; no member is used. */
public interface Codec {
}
