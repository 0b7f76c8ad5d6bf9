package ads;

import adsdk.AdFailure;

/** A show failure as sent to Dart. */
public final class ShowError {
    public final int code;
    public final String domain;
    public final String message;

    public ShowError(AdFailure failure) {
        this.code = failure.code;
        this.domain = failure.domain;
        this.message = failure.message;
    }
}
