/*
 * Order in which a walk yields entries: parent before children, or after.
 */
package app.io.walk;

public enum WalkDirection {
    TOP_DOWN, BOTTOM_UP;

    WalkDirection() {
    }
}
