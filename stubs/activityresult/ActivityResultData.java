// Stand-in for androidx.activity.result.ActivityResult (AndroidX activity AAR).
package activityresult;

import android.content.Intent;

/**
 * Unlike androidx ActivityResult, this stub is not Parcelable and exposes fields instead of
 * getters.
 */
public class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
