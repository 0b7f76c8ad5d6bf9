// Stand-in for AndroidX window's SidecarWindowBackend outer object (AAR only).
package window;

public final class LayoutTracker {
    public final Object backend;

    public LayoutTracker(LayoutBackend backend) {
        this.backend = backend;
    }
}
