package util;

/** The name AdSizeUtils and CompatHelper use for text.Messages. */
public final class Messages extends text.Messages {
    private Messages() {
    }
}
