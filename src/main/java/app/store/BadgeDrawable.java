/*
 * Draws the level-list content, then, only when an upload state is set, overlays a badge of side
 * 36 × scale near the bottom-left of the bounds, passing the state's status and progress to
 * LotteryUtils.query.
 */
package app.store;

import android.graphics.Canvas;
import android.graphics.drawable.LevelListDrawable;

import app.check.Intrinsics;
import app.image.LotteryUtils;

public final class BadgeDrawable extends LevelListDrawable {
    public final ImageUploadState state;
    public final float scale;

    public BadgeDrawable(ImageUploadState state, float scale) {
        this.state = state;
        this.scale = scale;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.draw(canvas);
        ImageUploadState state = this.state;
        if (state != null) {
            float scale = this.scale;
            // With scale 2 the badge is 72 wide and sits 20 in from the left and bottom edges.
            float badgeSize = 36 * scale;
            LotteryUtils.query(canvas, (10 * scale) + getBounds().left, (getBounds().bottom - badgeSize) - (10 * scale), badgeSize, state.status, state.progress);
        }
    }
}
