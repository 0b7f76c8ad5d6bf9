// Stand-in for androidx.core ContentInfoCompat.Compat31Impl (AndroidX core AAR).
package contentwrap;

import android.view.ContentInfo;

public class ContentInfoWrapper {
    public final ContentInfo wrapped;

    public ContentInfoWrapper(ContentInfo wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public String toString() {
        return "ContentInfoCompat{" + wrapped + "}";
    }
}
