// Stand-in for the gms Tasks OnFailureListener (Google Play services, not on Maven Central).
package loading;

public interface ErrorListener {
    void onFailure(Exception exception);
}
