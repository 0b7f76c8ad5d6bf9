// Stand-in for the Firebase wrapper built around a provided configuration source.
package settings;

public final class ConfigWrapper {
    public final SourceConfig config;

    public ConfigWrapper(SourceConfig config) {
        this.config = config;
    }
}
