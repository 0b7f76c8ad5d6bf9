// Stand-in for androidx.activity.result.ActivityResultCallback (AndroidX activity AAR).
package activityresult;

public interface ActivityResultListener {
    void onActivityResultReceived(Object result);
}
