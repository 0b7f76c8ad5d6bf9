// Stand-in for androidx.customview's AbsSavedState (AAR only).
package viewstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class ViewSavedState extends AbsSavedState {
    /**
     * This stub's constructor relies on the platform AbsSavedState one added in API 24, while
     * androidx's AbsSavedState reads the parcel on every API level.
     */
    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public ViewSavedState(Parcelable superState) {
        super(superState);
    }
}
