/*
 * View state that adds an enabled flag to the parent saved state, written as an int after the
 * parent's fields and read back in that same order.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.StateCreator;

import viewstate.ViewSavedState;

public final class SavedState extends ViewSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(4);
    public boolean enabled;

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Only 1 reads as true, and any other int gives false.
        enabled = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        super.writeToParcel(destination, flags);
        destination.writeInt(enabled ? 1 : 0);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }
}
