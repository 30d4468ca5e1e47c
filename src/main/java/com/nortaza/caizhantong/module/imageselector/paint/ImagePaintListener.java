package com.nortaza.caizhantong.module.imageselector.paint;

/** Listener of ImagePaintView; the view keeps none, so it declares no callbacks. */
public interface ImagePaintListener {
}
