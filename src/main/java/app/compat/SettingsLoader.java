package app.compat;

/** Scroll feedback callbacks (androidx ScrollFeedbackProviderCompat); AppBridge gives no feedback. */
public interface SettingsLoader {
    void onScrollProgress(int deviceId, int source, int axis, int deltaInPixels);

    void onScrollLimit(int deviceId, int source, int axis, boolean isStart);
}
