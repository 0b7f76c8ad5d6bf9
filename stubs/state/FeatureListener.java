// Stand-in for a feature-state listener (GMA internal, obfuscated in the SDK).
package state;

public interface FeatureListener {
    void onStateChanged(Feature feature, boolean enabled);

    boolean isEnabledFor(Feature feature);
}
