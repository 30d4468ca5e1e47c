/*
 * Paints a decorative poster backdrop entirely from code, with no text or images. onDraw picks one
 * layout and first fills the whole view, then draws headers, shadowed content cards and footer
 * bands on top. A tag of "tc" selects the sports family, refined by sportsStyle. Otherwise, a
 * welfareStyle of 0–3 selects the welfare family, and with neither set the default blue-and-red
 * layout is drawn. All helpers share one Paint and one RectF, so each helper sets the style, color
 * or shader it needs and clears any shader after use. Every size goes through dp, so the layout
 * scales with screen density.
 */
package com.nortaza.caizhantong.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class PosterBackgroundView extends View {

    /**
     * Palette for the default layout; onDraw passes the welfare blue and red as the main and
     * secondary colors of its header, card and brand band.
     */
    private static final int COLOR_WELFARE_BLUE = Color.rgb(42, 92, 170);
    private static final int COLOR_WELFARE_RED = Color.rgb(229, 57, 53);
    private static final int COLOR_SPORTS_BLUE = Color.rgb(42, 92, 170);
    private static final int COLOR_SPORTS_ORANGE = Color.rgb(255, 167, 38);
    private static final int COLOR_CARD = Color.rgb(255, 255, 255);
    private static final int COLOR_POSTER_BG = Color.rgb(246, 248, 252);

    /**
     * Reused by every draw call. Its style, color, alpha, stroke width and shader carry over
     * between helpers and between frames, so a helper must set each property it relies on.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch bounds reused for each rounded rectangle; its value only means something right after
     * it is set.
     */
    private final RectF rect = new RectF();
    /**
     * Sports variant: 1 is grouped cards, 2 is editorial, 3 is dark brand, and anything else is
     * the default hero layout. setSportsStyle keeps it in 0–3.
     */
    private int sportsStyle = 0;
    /**
     * A negative value means unset and lets onDraw fall back to the default layout.
     * setWelfareStyle always stores 0–3, so after any call this field is no longer negative.
     */
    private int welfareStyle = -1;

    public PosterBackgroundView(Context context) {
        super(context);
    }

    public PosterBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PosterBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tells the framework this view covers every pixel, so what lies behind it need not be drawn.
     * Each drawing branch of onDraw starts with an opaque fill of the full width and height.
     */
    @Override
    public boolean isOpaque() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // A view that has not been laid out has zero size, and the gradients and inset rectangles
        // below would be meaningless, so nothing is drawn.
        if (w <= 0 || h <= 0) {
            return;
        }
        // String.valueOf turns a null tag into the text "null", so an untagged view just fails the
        // "tc" check. The tag is tested first, so a sports-tagged view ignores welfareStyle.
        String tag = String.valueOf(getTag());
        if ("tc".equals(tag)) {
            drawSportsPoster(canvas, w, h);
            return;
        }
        if (welfareStyle >= 0) {
            drawWelfareStyledPoster(canvas, w, h);
            return;
        }

        // Default layout, drawn back to front: each later step paints over part of the earlier
        // ones, so the order of these calls matters.
        canvas.drawColor(COLOR_POSTER_BG);
        drawBase(canvas, w, h);
        drawHeroHeader(canvas, w, COLOR_WELFARE_BLUE, COLOR_WELFARE_RED);
        drawContentCard(canvas, w, h, COLOR_WELFARE_BLUE);
        drawBottomBrand(canvas, w, h, COLOR_WELFARE_BLUE, COLOR_WELFARE_RED);
    }

    private void drawSportsPoster(Canvas canvas, float w, float h) {
        // Styles 1–3 are complete layouts that return early. Style 0 falls through to the
        // four-step default built from the sports helpers.
        if (sportsStyle == 1) {
            drawSportsGroupedCards(canvas, w, h);
            return;
        }
        if (sportsStyle == 2) {
            drawSportsEditorial(canvas, w, h);
            return;
        }
        if (sportsStyle == 3) {
            drawSportsDarkBrand(canvas, w, h);
            return;
        }
        drawSportsBase(canvas, w, h);
        drawSportsHero(canvas, w);
        drawSportsContentCard(canvas, w, h);
        drawSportsBottomBrand(canvas, w, h);
    }

    private void drawWelfareStyledPoster(Canvas canvas, float w, float h) {
        if (welfareStyle == 1) {
            drawWelfareGroupedCards(canvas, w, h);
            return;
        }
        if (welfareStyle == 2) {
            drawWelfareEditorial(canvas, w, h);
            return;
        }
        if (welfareStyle == 3) {
            drawWelfareDarkBrand(canvas, w, h);
            return;
        }
        // Welfare style 0: a flat fill, then a 170dp gradient hero band, then the content card and
        // the shared footer.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(247, 241, 243));
        canvas.drawRect(0, 0, w, h, paint);

        paint.setShader(new LinearGradient(
                0,
                0,
                w,
                dp(170),
                new int[]{Color.rgb(113, 28, 43), Color.rgb(158, 39, 54), Color.rgb(190, 54, 65)},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, dp(170), paint);
        // Cleared so that later setColor fills draw solid colors instead of this gradient.
        paint.setShader(null);

        drawWelfareContentCard(canvas, w, h);
        drawSportsFooter(canvas, w, h, Color.rgb(244, 232, 235), Color.rgb(179, 126, 137));
    }

    private void drawBase(Canvas canvas, float w, float h) {
        // Earlier setColor calls can leave a translucent alpha on the shared paint, and a shader
        // fill is multiplied by the paint's alpha, so alpha is reset to fully opaque first.
        paint.setAlpha(255);
        paint.setShader(new LinearGradient(
                0,
                0,
                0,
                h,
                new int[]{Color.rgb(231, 238, 248), COLOR_POSTER_BG, Color.rgb(231, 238, 248)},
                new float[]{0f, 0.44f, 1f},
                Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(alphaColor(COLOR_WELFARE_BLUE, 0.025f));
        // Faint grid over the card area. At density 2 the gap is 84px and the first vertical line
        // sits at x 36px. Each vertical line runs from dp(142) to h - dp(104), collapsing to zero
        // length on a view shorter than 246dp.
        float gap = dp(42);
        for (float x = dp(18); x <= w; x += gap) {
            canvas.drawLine(x, dp(142), x, Math.max(dp(142), h - dp(104)), paint);
        }
        // Horizontal lines run from dp(150) to h - dp(108); on a view shorter than 258dp this loop
        // body never runs.
        for (float y = dp(150); y <= h - dp(108); y += gap) {
            canvas.drawLine(dp(14), y, w - dp(14), y, paint);
        }
    }

    private void drawHeroHeader(Canvas canvas, float w, int mainColor, int subColor) {
        // Header band height. The content card drawn later starts at dp(112), so it paints over
        // the bottom 20dp of this band.
        float headerH = dp(132);
        paint.setAlpha(255);
        paint.setShader(new LinearGradient(
                0,
                0,
                w,
                headerH,
                new int[]{Color.rgb(224, 235, 250), Color.rgb(238, 244, 252), Color.rgb(224, 235, 250)},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, w, headerH, paint);
        paint.setShader(null);

        drawHeaderPattern(canvas, w, headerH, mainColor, subColor);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(alphaColor(mainColor, 0.18f));
        // A thin tinted rule 3dp tall, inset 20dp from both sides.
        rect.set(dp(20), headerH - dp(18), w - dp(20), headerH - dp(15));
        canvas.drawRoundRect(rect, dp(2), dp(2), paint);
    }

    /**
     * Soft circles placed partly off the top and side edges, plus two small balls. Their x
     * positions scale with width, so the pattern spreads out on wider views. The middle circle's
     * center sits 26dp above the top edge, so only its lower part shows.
     */
    private void drawHeaderPattern(Canvas canvas, float w, float h, int mainColor, int subColor) {
        drawCircle(canvas, w * 0.10f, dp(18), dp(52), alphaColor(mainColor, 0.10f));
        drawCircle(canvas, w * 0.90f, dp(18), dp(58), alphaColor(subColor, 0.12f));
        drawCircle(canvas, w * 0.50f, -dp(26), dp(78), alphaColor(Color.WHITE, 0.36f));
        drawBall(canvas, w * 0.78f, dp(46), dp(10), alphaColor(Color.WHITE, 0.48f), alphaColor(subColor, 0.20f));
        drawBall(canvas, w * 0.22f, dp(38), dp(8), alphaColor(Color.WHITE, 0.56f), alphaColor(mainColor, 0.18f));
    }

    private void drawContentCard(Canvas canvas, float w, float h, int mainColor) {
        // The card spans dp(112) to h - dp(96) but keeps at least 92dp of height. At density 1
        // with h = 600, bottom = max(204, 504) = 504; with h = 250, bottom = max(204, 154) = 204.
        float top = dp(112);
        float bottom = Math.max(top + dp(92), h - dp(96));
        float left = dp(14);
        float right = w - dp(14);

        paint.setStyle(Paint.Style.FILL);
        // A faint dark copy is drawn first and ends 7dp lower. Once the white card covers it, only
        // a shadow below the card remains visible.
        paint.setColor(alphaColor(Color.BLACK, 0.075f));
        rect.set(left, top + dp(5), right, bottom + dp(7));
        canvas.drawRoundRect(rect, dp(22), dp(22), paint);

        paint.setColor(COLOR_CARD);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, dp(22), dp(22), paint);

        // The outline reuses rect, which still holds the card bounds.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(alphaColor(mainColor, 0.10f));
        canvas.drawRoundRect(rect, dp(22), dp(22), paint);

    }

    private void drawBottomBrand(Canvas canvas, float w, float h, int mainColor, int subColor) {
        // The band starts 104dp above the bottom but never above dp(150). With h = 600 at density
        // 1 that is y = 496, 8dp above the card's bottom edge, so this translucent gradient tints
        // the card's lower part.
        float top = Math.max(dp(150), h - dp(104));
        paint.setAlpha(255);
        paint.setShader(new LinearGradient(
                0,
                top,
                w,
                h,
                new int[]{alphaColor(mainColor, 0.16f), alphaColor(Color.WHITE, 0.74f), alphaColor(subColor, 0.18f)},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, top, w, h, paint);
        paint.setShader(null);

        paint.setColor(alphaColor(mainColor, 0.18f));
        rect.set(dp(20), top + dp(24), w - dp(20), top + dp(27));
        canvas.drawRoundRect(rect, dp(2), dp(2), paint);

        // These circles are centered near the bottom edge, so they extend past it and are clipped
        // to arcs.
        drawCircle(canvas, w * 0.08f, h - dp(2), dp(58), alphaColor(mainColor, 0.10f));
        drawCircle(canvas, w * 0.92f, h - dp(18), dp(64), alphaColor(subColor, 0.12f));
        drawBall(canvas, w * 0.78f, h - dp(44), dp(11), alphaColor(Color.WHITE, 0.50f), alphaColor(subColor, 0.20f));
        drawBall(canvas, w * 0.22f, h - dp(26), dp(8), alphaColor(Color.WHITE, 0.58f), alphaColor(mainColor, 0.18f));
    }

    private void drawSportsBase(Canvas canvas, float w, float h) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(238, 243, 248));
        canvas.drawRect(0, 0, w, h, paint);
    }

    private void drawSportsHero(Canvas canvas, float w) {
        float heroH = dp(170);
        paint.setShader(new LinearGradient(
                0,
                0,
                w,
                heroH,
                new int[]{Color.rgb(12, 57, 102), Color.rgb(15, 79, 130), Color.rgb(20, 96, 151)},
                new float[]{0f, 0.54f, 1f},
                Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, w, heroH, paint);
        paint.setShader(null);
    }

    private void drawSportsContentCard(Canvas canvas, float w, float h) {
        // Same sizing rule as drawContentCard with other numbers: top at 144dp, and bottom at h -
        // dp(116) but at least 104dp below top.
        float top = dp(144);
        float bottom = Math.max(top + dp(104), h - dp(116));
        float left = dp(12);
        float right = w - dp(12);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(alphaColor(Color.rgb(32, 61, 91), 0.09f));
        rect.set(left, top + dp(7), right, bottom + dp(8));
        canvas.drawRoundRect(rect, dp(20), dp(20), paint);

        paint.setColor(COLOR_CARD);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, dp(20), dp(20), paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.rgb(211, 225, 240));
        canvas.drawRoundRect(rect, dp(20), dp(20), paint);
    }

    private void drawSportsBottomBrand(Canvas canvas, float w, float h) {
        // Same band and bar geometry as drawSportsFooter, with fixed colors.
        float top = Math.max(dp(184), h - dp(108));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(230, 237, 245));
        canvas.drawRect(0, top, w, h, paint);

        paint.setColor(Color.rgb(142, 162, 184));
        rect.set(dp(20), top + dp(12), w - dp(20), top + dp(15));
        canvas.drawRoundRect(rect, dp(2), dp(2), paint);
    }

    private void drawSportsGroupedCards(Canvas canvas, float w, float h) {
        // Vertical gradient over the full height, from the first color at the top to the second at
        // the bottom.
        paint.setShader(new LinearGradient(
                0,
                0,
                0,
                h,
                Color.rgb(244, 248, 252),
                Color.rgb(232, 240, 248),
                Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);

        paint.setColor(alphaColor(Color.rgb(24, 72, 116), 0.10f));
        // Header card from dp(16) to dp(144). The tinted copy is drawn first, then the same bounds
        // moved up 4dp are filled white, leaving a 4dp tinted edge below as a shadow.
        rect.set(dp(12), dp(16), w - dp(12), dp(144));
        canvas.drawRoundRect(rect, dp(18), dp(18), paint);
        paint.setColor(COLOR_CARD);
        rect.offset(0, -dp(4));
        canvas.drawRoundRect(rect, dp(18), dp(18), paint);

        paint.setColor(Color.rgb(32, 112, 178));
        // Vertical accent bar 5dp wide inside the header card, at x 25–30dp.
        rect.set(dp(25), dp(34), dp(30), dp(126));
        canvas.drawRoundRect(rect, dp(3), dp(3), paint);

        drawSportsFooter(canvas, w, h, Color.rgb(226, 236, 246), Color.rgb(114, 143, 171));
    }

    private void drawSportsEditorial(Canvas canvas, float w, float h) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(249, 248, 243));
        canvas.drawRect(0, 0, w, h, paint);

        paint.setColor(Color.rgb(19, 52, 82));
        // A top rule 9dp tall, then a 3dp divider at y 137–140dp, inset 20dp from each side.
        canvas.drawRect(0, 0, w, dp(9), paint);

        paint.setColor(Color.rgb(198, 126, 41));
        canvas.drawRect(dp(20), dp(137), w - dp(20), dp(140), paint);

        drawSportsFooter(canvas, w, h, Color.rgb(241, 239, 232), Color.rgb(150, 142, 124));
    }

    private void drawSportsDarkBrand(Canvas canvas, float w, float h) {
        // Diagonal gradient from corner to corner, so the first, darker color sits at the
        // top-left.
        paint.setShader(new LinearGradient(
                0,
                0,
                w,
                h,
                Color.rgb(9, 38, 66),
                Color.rgb(16, 63, 103),
                Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);

        // The card geometry matches drawSportsContentCard. The shadow is inset 1dp more on each
        // side and uses a stronger 22% black, to show against the dark background.
        float top = dp(144);
        float bottom = Math.max(top + dp(104), h - dp(116));
        paint.setColor(alphaColor(Color.BLACK, 0.22f));
        rect.set(dp(13), top + dp(7), w - dp(13), bottom + dp(8));
        canvas.drawRoundRect(rect, dp(20), dp(20), paint);
        paint.setColor(Color.rgb(242, 247, 251));
        rect.set(dp(12), top, w - dp(12), bottom);
        canvas.drawRoundRect(rect, dp(20), dp(20), paint);

        // Instead of a full-width band, the footer here is a white rounded card inset 12dp and
        // ending 8dp above the bottom, with a bar inset 30dp.
        float footerTop = Math.max(dp(184), h - dp(108));
        paint.setColor(Color.WHITE);
        rect.set(dp(12), footerTop + dp(4), w - dp(12), h - dp(8));
        canvas.drawRoundRect(rect, dp(18), dp(18), paint);
        paint.setColor(Color.rgb(53, 114, 167));
        rect.set(dp(30), footerTop + dp(12), w - dp(30), footerTop + dp(15));
        canvas.drawRoundRect(rect, dp(2), dp(2), paint);
    }

    /**
     * Welfare counterpart of drawSportsContentCard: identical geometry, with reddish shadow and
     * outline colors.
     */
    private void drawWelfareContentCard(Canvas canvas, float w, float h) {
        float top = dp(144);
        float bottom = Math.max(top + dp(104), h - dp(116));
        float left = dp(12);
        float right = w - dp(12);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(alphaColor(Color.rgb(79, 28, 43), 0.10f));
        rect.set(left, top + dp(7), right, bottom + dp(8));
        canvas.drawRoundRect(rect, dp(20), dp(20), paint);

        paint.setColor(COLOR_CARD);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, dp(20), dp(20), paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.rgb(235, 207, 213));
        canvas.drawRoundRect(rect, dp(20), dp(20), paint);
    }

    /**
     * Same structure as drawSportsEditorial, with warmer colors.
     */
    private void drawWelfareEditorial(Canvas canvas, float w, float h) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(251, 248, 244));
        canvas.drawRect(0, 0, w, h, paint);

        paint.setColor(Color.rgb(111, 33, 47));
        canvas.drawRect(0, 0, w, dp(9), paint);

        paint.setColor(Color.rgb(180, 49, 64));
        canvas.drawRect(dp(20), dp(137), w - dp(20), dp(140), paint);

        drawSportsFooter(canvas, w, h, Color.rgb(244, 239, 232), Color.rgb(163, 142, 137));
    }

    /**
     * Same geometry as drawSportsDarkBrand; only the colors differ.
     */
    private void drawWelfareDarkBrand(Canvas canvas, float w, float h) {
        paint.setShader(new LinearGradient(
                0,
                0,
                w,
                h,
                Color.rgb(78, 22, 39),
                Color.rgb(39, 48, 73),
                Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);

        float top = dp(144);
        float bottom = Math.max(top + dp(104), h - dp(116));
        paint.setColor(alphaColor(Color.BLACK, 0.22f));
        rect.set(dp(13), top + dp(7), w - dp(13), bottom + dp(8));
        canvas.drawRoundRect(rect, dp(20), dp(20), paint);
        paint.setColor(Color.rgb(252, 247, 248));
        rect.set(dp(12), top, w - dp(12), bottom);
        canvas.drawRoundRect(rect, dp(20), dp(20), paint);

        float footerTop = Math.max(dp(184), h - dp(108));
        paint.setColor(Color.WHITE);
        rect.set(dp(12), footerTop + dp(4), w - dp(12), h - dp(8));
        canvas.drawRoundRect(rect, dp(18), dp(18), paint);
        paint.setColor(Color.rgb(174, 51, 67));
        rect.set(dp(30), footerTop + dp(12), w - dp(30), footerTop + dp(15));
        canvas.drawRoundRect(rect, dp(2), dp(2), paint);
    }

    /**
     * Same geometry as drawSportsGroupedCards; only the colors differ.
     */
    private void drawWelfareGroupedCards(Canvas canvas, float w, float h) {
        paint.setShader(new LinearGradient(
                0,
                0,
                0,
                h,
                Color.rgb(252, 247, 248),
                Color.rgb(241, 233, 238),
                Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);

        paint.setColor(alphaColor(Color.rgb(143, 36, 53), 0.12f));
        rect.set(dp(12), dp(16), w - dp(12), dp(144));
        canvas.drawRoundRect(rect, dp(18), dp(18), paint);
        paint.setColor(COLOR_CARD);
        rect.offset(0, -dp(4));
        canvas.drawRoundRect(rect, dp(18), dp(18), paint);

        paint.setColor(Color.rgb(190, 48, 65));
        rect.set(dp(25), dp(34), dp(30), dp(126));
        canvas.drawRoundRect(rect, dp(3), dp(3), paint);

        drawSportsFooter(canvas, w, h, Color.rgb(246, 235, 238), Color.rgb(183, 129, 140));
    }

    /**
     * Shared by the sports and welfare variants. The top is h - dp(108) but at least dp(184): at
     * density 1 with h = 640 the band starts at 532, and the 3dp bar sits at 544–547, inset 20dp.
     */
    private void drawSportsFooter(Canvas canvas, float w, float h, int fillColor, int barColor) {
        float top = Math.max(dp(184), h - dp(108));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawRect(0, top, w, h, paint);

        paint.setColor(barColor);
        rect.set(dp(20), top + dp(12), w - dp(20), top + dp(15));
        canvas.drawRoundRect(rect, dp(2), dp(2), paint);
    }

    private void drawCircle(Canvas canvas, float cx, float cy, float radius, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * Draws a filled circle with an outline, then a light cross through its center whose arms
     * reach 62% of the radius; with radius 10 each arm runs 6.2 units either way. It leaves the
     * paint in stroke style at 1dp width.
     */
    private void drawBall(Canvas canvas, float cx, float cy, float radius, int fillColor, int strokeColor) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1.4f));
        paint.setColor(strokeColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStrokeWidth(dp(1));
        paint.setColor(alphaColor(Color.WHITE, 0.40f));
        canvas.drawLine(cx - radius * 0.62f, cy, cx + radius * 0.62f, cy, paint);
        canvas.drawLine(cx, cy - radius * 0.62f, cx, cy + radius * 0.62f, paint);
    }

    /**
     * Keeps the RGB of color and replaces its alpha with the clamped fraction times 255,
     * truncated: 0.10 gives 25 and 0.025 gives 6. Any alpha already in color is discarded.
     */
    private int alphaColor(int color, float alpha) {
        int a = (int) (255 * Math.max(0f, Math.min(1f, alpha)));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Mixes each channel linearly, with amount clamped to 0–1, and always returns an opaque color.
     * From black to white at 0.5, each channel is 127.5, truncated to 127.
     */
    private int blend(int from, int to, float amount) {
        float t = Math.max(0f, Math.min(1f, amount));
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.rgb(r, g, b);
    }

    /**
     * Converts density-independent units to pixels using the display density: at density 2.5,
     * dp(42) is 105 pixels.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setSportsStyle(int style) {
        // Clamped to 0–3, so 7 becomes 3 and -2 becomes 0; the style only shows on views tagged
        // "tc". invalidate schedules a redraw with the new style.
        sportsStyle = Math.max(0, Math.min(3, style));
        invalidate();
    }

    public void setWelfareStyle(int style) {
        // Clamped to 0–3 the same way. This makes welfareStyle non-negative, which switches
        // untagged views from the default layout to the welfare family.
        welfareStyle = Math.max(0, Math.min(3, style));
        invalidate();
    }
}
