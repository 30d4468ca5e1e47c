/*
 * Holds per-child layout settings for a coordinator layout: gravity, anchor, keyline and
 * inset-edge values, flags for blocked touch and nested scrolling, and an optional Behavior. The
 * XML constructor reads these from the styled attributes. When a behavior class name is given, it
 * resolves it to a full class name, creates the behavior through reflection using a per-thread
 * constructor cache, and attaches it to these params. The other constructors take only the base
 * margin and size data from their argument and set every coordinator field to its default.
 */
package coordinator.layout;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import strings.StringConcat;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorGravity;

    /**
     * -1 when no keyline attribute is given.
     */
    public int keyline;
    public int gravity;
    /**
     * Resource id of the view to anchor to, or -1 when none is set.
     */
    public int anchorId;
    public View anchorView;
    public View dodgeView;
    public int insetEdge;
    public int dodgeInsetEdges;
    /**
     * Final and allocated in every constructor, so it is never null and can only be changed in
     * place.
     */
    public final Rect insets;

    public boolean blockedTouch;
    public boolean blockedNested;
    public int anchorOffsetX;
    public int anchorOffsetY;

    public Behavior behavior;
    /**
     * True whenever the XML set the behavior attribute, even if its value was empty and no
     * behavior was created.
     */
    public boolean hasBehavior = false;

    public CoordinatorLayoutParams(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = -1;
        insetEdge = Gravity.NO_GRAVITY;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
        insets = new Rect();

        final var styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CoordinatorLayout_Layout);
        gravity = styledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, Gravity.NO_GRAVITY);
        anchorId = styledAttributes.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        anchorGravity = styledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, Gravity.NO_GRAVITY);
        keyline = styledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        insetEdge = styledAttributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, Gravity.NO_GRAVITY);
        dodgeInsetEdges = styledAttributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, Gravity.NO_GRAVITY);
        hasBehavior = styledAttributes.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        if (hasBehavior) {
            String name = styledAttributes.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            Behavior parsed;
            // An empty attribute value gives no behavior and no class is loaded.
            if (TextUtils.isEmpty(name)) {
                parsed = null;
            } else {
                // Resolve relative class names against the app package or the widget package
                if (name.startsWith(".")) {
                    // A name starting with a dot is relative to the app package, so ".MyBehavior"
                    // in package p.q becomes "p.q.MyBehavior".
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // Reached only when the name has no dot at all; the widget package and a dot
                    // are put in front, and if that package is empty the bare name is used. Any
                    // other name is used as given.
                    String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Constructors are cached in a map per thread, keyed by the resolved name, so
                    // each class is looked up by reflection at most once per thread.
                    ThreadLocal constructors = CoordinatorLayout.sConstructors;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        // The class is loaded without running its static initializer and must have
                        // a public constructor matching CONSTRUCTOR_PARAMS; newInstance below
                        // passes the context and attribute set.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    parsed = (Behavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any failure in loading, lookup or construction, including a class that is
                    // not a Behavior, is rethrown unchecked with the resolved name.
                    throw new RuntimeException(StringConcat.concat("Could not inflate Behavior subclass ", name), e);
                }
            }
            behavior = parsed;
        }
        // Recycled once all values are read; the behavior is attached afterwards, so attach sees
        // fully populated params.
        styledAttributes.recycle();
        if (behavior != null) {
            behavior.attach(this);
        }
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super(coordinatorLayoutParams);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = -1;
        insetEdge = Gravity.NO_GRAVITY;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
        insets = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = -1;
        insetEdge = Gravity.NO_GRAVITY;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
        insets = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = -1;
        insetEdge = Gravity.NO_GRAVITY;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
        insets = new Rect();
    }

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = -1;
        insetEdge = Gravity.NO_GRAVITY;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
        insets = new Rect();
        hasBehavior = false;
    }

    /**
     * Type 0 reports the touch block and 1 the nested-scroll block; any other type is never
     * blocked.
     */
    public final boolean isBlocked(int type) {
        return switch (type) {
            case 0 -> blockedTouch;
            case 1 -> blockedNested;
            default -> false;
        };
    }
}
