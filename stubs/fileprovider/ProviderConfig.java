// Stand-in for androidx.core FileProvider.SimplePathStrategy (AndroidX core AAR).
package fileprovider;

import java.util.HashMap;

public class ProviderConfig {
    public final String authority;
    /** Root name to directory, from the provider's paths XML. */
    public final HashMap roots = new HashMap();

    public ProviderConfig(String authority) {
        this.authority = authority;
    }
}
