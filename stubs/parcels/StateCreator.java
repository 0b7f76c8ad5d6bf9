// Stand-in for an R8-merged Parcelable creator; kind 4 creates app.savedstate.SavedState.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.SavedState;

public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 4:
                return new SavedState(source, loader);
            default:
                throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new SavedState[size];
            default:
                throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }
}
