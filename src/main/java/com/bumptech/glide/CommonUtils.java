package com.bumptech.glide;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.nortaza.caizhantong.http.DataBean;

import java.util.ArrayList;

/**
 * Base of the hide-on-scroll edge helpers (how far a view travels to clear its edge, which edge,
 * and the animator that moves it), with the small static helpers the bindings and screens share.
 */
public abstract class CommonUtils {
    /** Distance the view travels to clear its edge. */
    public abstract int getChildMarginSpace(View view, ViewGroup.MarginLayoutParams params);

    /** The edge: 0 right, 1 bottom, 2 left. */
    public abstract int getSpanCount();

    /** Animates the view to the given translation across its edge. */
    public abstract ViewPropertyAnimator createAnimator(View view, int translation);

    /** The first view with the id among root's children and their descendants; null if none. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The theme's boolean for attr, or defaultValue when the theme lacks it. */
    public static boolean resolveThemeBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /** A new list for the rows parsed from the reply. */
    public static ArrayList newEntityList(DataBean bean) {
        return new ArrayList();
    }
}
