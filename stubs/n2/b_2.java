// Stand-in for AndroidX window's WindowInfoTrackerImpl (AAR only); b is its window backend.
package n2;

public final class b_2 {
    public final Object b;

    public b_2(o2.a_2 backend) {
        this.b = backend;
    }
}
