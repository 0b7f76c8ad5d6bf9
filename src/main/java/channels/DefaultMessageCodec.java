package channels;

/** Name under which WebViewHelpers builds the Pigeon codec (one type: codec.FallbackCodec). */
public class DefaultMessageCodec extends codec.FallbackCodec {
    public DefaultMessageCodec(int kind) {
        super(kind);
    }
}
