// Stand-in for Material's ClearTextEndIconDelegate (not on Maven Central): s = animateIcon.
package v6;

public class d_2 {
    public boolean iconShown;

    public void s(boolean show) {
        iconShown = show;
    }
}
