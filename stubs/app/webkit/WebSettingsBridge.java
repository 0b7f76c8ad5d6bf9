// Stand-in for androidx.webkit's WebSettingsAdapter (AAR only).
package app.webkit;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public final class WebSettingsBridge {
    public final WebSettingsBoundaryInterface boundary;

    public WebSettingsBridge(WebSettingsBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public void setFlag(boolean value) {
        boundary.setPaymentRequestEnabled(value);
    }
}
