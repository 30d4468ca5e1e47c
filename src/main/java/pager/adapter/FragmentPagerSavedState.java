/*
 * Saved state for a fragment pager: the current position and the adapter's own saved state. Both
 * are written after the base class data and read back in the same order. The parcel constructor
 * also keeps the class loader it used in a field.
 */
package pager.adapter;

import app.animation.dispatch.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.StringFormatter;

import savedstate.SavedStateBase;

public final class FragmentPagerSavedState extends SavedStateBase {
    public int position;
    public Parcelable adapterState;
    public ClassLoader loader;

    public FragmentPagerSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Falls back to this class's own loader when none is given, so the nested adapter state
        // can still be unparcelled.
        if (loader == null) {
            loader = FragmentPagerSavedState.class.getClassLoader();
        }
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(loader);
        this.loader = loader;
    }

    @Override
    public final String toString() {
        // Builds a debug string from the object's identity hash in hex, the position and a closing
        // brace.
        return StringFormatter.format(new StringBuilder("FragmentPager.SavedState{").append(Integer.toHexString(System.identityHashCode(this))).append(" position="),
                this.position,
                "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        // Must match the order of the reads in the parcel constructor: position first, then the
        // adapter state.
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, n);
    }

    public FragmentPagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public static final Creator<FragmentPagerSavedState> CREATOR = new ParcelCreator(6);
}
