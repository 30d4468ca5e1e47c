/*
 * Saves a sparse map from int keys to Parcelable values as part of a view's saved state, on top of
 * whatever SavedStateBase writes. The parcel holds the entry count, then an int array of keys,
 * then a Parcelable array of values, all in the same index order. The parcel constructor reads
 * them back in that order.
 */
package coordinator.layout;

import app.animation.dispatch.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import savedstate.SavedStateBase;

public final class SparseStateSavedState extends SavedStateBase {
    public SparseArray obj;

    public SparseStateSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int readInt = parcel.readInt();
        int[] iArray = new int[readInt];
        parcel.readIntArray(iArray);
        Parcelable[] parcelableArray = parcel.readParcelableArray(loader);
        // Entries are appended in the order they were written; keyAt returns keys in ascending
        // order, so appending keeps the array sorted. For {3:a, 7:b} the parcel holds 2, [3, 7],
        // [a, b] and rebuilds the same map.
        this.obj = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            this.obj.append(iArray[i], (Parcelable) parcelableArray[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        final SparseArray obj = this.obj;
        int size;
        if (obj != null) {
            size = obj.size();
        } else {
            // A null map is written as an empty one, so reading it back gives an empty
            // SparseArray, not null.
            size = 0;
        }
        parcel.writeInt(size);
        final int[] array = new int[size];
        final Parcelable[] array2 = new Parcelable[size];
        for (int i = 0; i < size; ++i) {
            array[i] = this.obj.keyAt(i);
            array2[i] = (Parcelable)this.obj.valueAt(i);
        }
        parcel.writeIntArray(array);
        parcel.writeParcelableArray((Parcelable[])array2, n);
    }

    public SparseStateSavedState(Parcelable source){
        super(source);
    }

    public static final Creator<SparseStateSavedState> CREATOR = new ParcelCreator(5);
}
