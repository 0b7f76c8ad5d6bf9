// Stand-in for androidx.core ContentInfoCompat (AndroidX core AAR).
package contentinfo;

import contentwrap.ContentInfoWrapper;

public class CompatContentInfo {
    public final ContentInfoWrapper compat;

    public CompatContentInfo(ContentInfoWrapper compat) {
        this.compat = compat;
    }

    @Override
    public String toString() {
        return compat.toString();
    }
}
