/*
 * Parcelable snapshot of one int taken from SideSheetBehavior.h. The behavior constructor builds
 * it over an empty superstate, and writeToParcel appends the int after the superclass data.
 */
package app.sidesheet;

import B.g_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends W.b_2 {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR;
    public final int state;

    static {
        CREATOR = new g_2(8);
    }

    public SideSheetSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Superclass data must be written first because the Parcel constructor lets super read it
        // before readInt.
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.state);
    }

    public SideSheetSavedState(final SideSheetBehavior behavior) {
        super(AbsSavedState.EMPTY_STATE);
        this.state = behavior.h;
    }
}
