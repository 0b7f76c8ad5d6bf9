package ads;

/** One ad the plugin tracks for Dart, by the id Dart gave it. */
public abstract class AdUnit {
    public final int adId;

    protected AdUnit(int adId) {
        this.adId = adId;
    }
}
