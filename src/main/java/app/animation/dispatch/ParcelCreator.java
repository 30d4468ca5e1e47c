/*
 * Serves as one Parcelable.ClassLoaderCreator for several saved-state classes, picking the class
 * by kind: kinds 0 to 8 each map to one class, and any other value falls through to
 * PanelSavedState. The two createFromParcel overloads and newArray use the same kind-to-class
 * table, so a change to one switch has to be made in all three.
 */
package app.animation.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.o0_2;

import coordinator.layout.SparseStateSavedState;
import groupstate.GroupSavedState;
import liststate.ListSavedState;
import pager.adapter.FragmentPagerSavedState;
import panelstate.PanelSavedState;
import savedstate.RootSavedState;
import viewstate.ViewSavedState;
import widget.WidgetSavedState;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction and chosen once per creator. Values outside 0 to 8 are not rejected;
     * they quietly select PanelSavedState.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 0:
                return new PostEditorRunnable(parcel, classLoader);
            case 1:
                // Kind 1 reads a nested Parcelable that must be absent, and then returns the
                // shared RootSavedState.EMPTY instance, so every unparcel of this kind yields the
                // same object. A non-null nested value means the parcel does not match this kind,
                // and it fails with IllegalStateException.
                Parcelable in = parcel.readParcelable(classLoader);
                if (in != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return RootSavedState.EMPTY;
            case 2:
                return new o0_2(parcel, classLoader);
            case 3:
                return new GroupSavedState(parcel, classLoader);
            case 4:
                return new ListSavedState(parcel, classLoader);
            case 5:
                return new SparseStateSavedState(parcel, classLoader);
            case 6:
                return new FragmentPagerSavedState(parcel, classLoader);
            case 7:
                return new WidgetSavedState(parcel, classLoader);
            case 8:
                return new ViewSavedState(parcel, classLoader);
            default:
                return new PanelSavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return new PostEditorRunnable(parcel, null);
            case 1:
                Parcelable in = parcel.readParcelable(null);
                if (in != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return RootSavedState.EMPTY;
            case 2:
                return new o0_2(parcel, null);
            case 3:
                return new GroupSavedState(parcel, null);
            case 4:
                return new ListSavedState(parcel, null);
            case 5:
                return new SparseStateSavedState(parcel, null);
            case 6:
                return new FragmentPagerSavedState(parcel, null);
            case 7:
                return new WidgetSavedState(parcel, null);
            case 8:
                return new ViewSavedState(parcel, null);
            default:
                return new PanelSavedState(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new PostEditorRunnable[size];
            case 1:
                return new RootSavedState[size];
            case 2:
                return new o0_2[size];
            case 3:
                return new GroupSavedState[size];
            case 4:
                return new ListSavedState[size];
            case 5:
                return new SparseStateSavedState[size];
            case 6:
                return new FragmentPagerSavedState[size];
            case 7:
                return new WidgetSavedState[size];
            case 8:
                return new ViewSavedState[size];
            default:
                return new PanelSavedState[size];
        }
    }
}
