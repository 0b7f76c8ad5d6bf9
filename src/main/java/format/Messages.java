package format;

/** The name PluginBridge uses for text.Messages. */
public final class Messages extends text.Messages {
    private Messages() {
    }
}
