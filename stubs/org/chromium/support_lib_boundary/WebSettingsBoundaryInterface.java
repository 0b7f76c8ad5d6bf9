// Stand-in for the WebView support-library boundary interface (androidx.webkit AAR only).
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);
}
