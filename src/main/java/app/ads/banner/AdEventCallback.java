package app.ads.banner;

import common.AdEventListener;
import common.NamedEventListener;

/** Callbacks for rendered ad events. */
public interface AdEventCallback extends AdEventListener, NamedEventListener {
    /** Ignores named events unless overridden. */
    @Override
    default void onNamedEvent(String name, String value) {
    }
}
