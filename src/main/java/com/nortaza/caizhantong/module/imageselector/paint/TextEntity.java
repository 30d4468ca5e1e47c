package com.nortaza.caizhantong.module.imageselector.paint;

/**
 * A text label on the painted image: its text and colours, its centre (positionX/Y), half its size,
 * the baseline offset, and the frame path, background rect and touch region built around it.
 * A background colour of 0 means no background.
 */
public final class TextEntity {
    private String text;
    private int textColor;
    private int textBackGroundColor;
    private int positionX;
    private int positionY;
    private int textHalfWidth;
    private int textHalfHeight;
    private float textOffSet;
    private android.graphics.Path textFramePath;
    private android.graphics.RectF textBackGroundRect;
    private android.graphics.Region textRegion;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextBackGroundColor() {
        return textBackGroundColor;
    }

    public void setTextBackGroundColor(int textBackGroundColor) {
        this.textBackGroundColor = textBackGroundColor;
    }

    public int getPositionX() {
        return positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public int getTextHalfWidth() {
        return textHalfWidth;
    }

    public void setTextHalfWidth(int textHalfWidth) {
        this.textHalfWidth = textHalfWidth;
    }

    public int getTextHalfHeight() {
        return textHalfHeight;
    }

    public void setTextHalfHeight(int textHalfHeight) {
        this.textHalfHeight = textHalfHeight;
    }

    public float getTextOffSet() {
        return textOffSet;
    }

    public void setTextOffSet(float textOffSet) {
        this.textOffSet = textOffSet;
    }

    public android.graphics.Path getTextFramePath() {
        return textFramePath;
    }

    public void setTextFramePath(android.graphics.Path textFramePath) {
        this.textFramePath = textFramePath;
    }

    public android.graphics.RectF getTextBackGroundRect() {
        return textBackGroundRect;
    }

    public void setTextBackGroundRect(android.graphics.RectF textBackGroundRect) {
        this.textBackGroundRect = textBackGroundRect;
    }

    public android.graphics.Region getTextRegion() {
        return textRegion;
    }

    public void setTextRegion(android.graphics.Region textRegion) {
        this.textRegion = textRegion;
    }
}
