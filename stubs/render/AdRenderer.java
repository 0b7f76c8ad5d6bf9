// Stand-in for the Google Mobile Ads SDK banner renderer (GMA SDK, not on Maven Central).
package render;

/** Renders a banner's creative; run by the SDK render task. */
public interface AdRenderer {
    void render();
}
