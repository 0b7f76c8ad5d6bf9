// Stand-in for androidx.webkit's WebViewStartUpResult (AAR only).
package androidx.webkit;

import java.util.List;

public interface WebViewStartUpResult {
    Long getTotalTimeInUiThreadMillis();

    Long getMaxTimePerTaskInUiThreadMillis();

    List getUiThreadBlockingStartUpLocations();

    List getNonUiThreadBlockingStartUpLocations();
}
