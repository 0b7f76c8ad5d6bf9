// Stand-in for a Firebase configuration source handed out by a provider.
package settings;

public class SourceConfig {
}
