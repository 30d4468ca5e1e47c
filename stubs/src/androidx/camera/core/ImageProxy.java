// Stand-in for CameraX (androidx.camera is not served here): only the members the app calls.
package androidx.camera.core;

import java.nio.ByteBuffer;

/**
 * One camera frame in YUV_420_888 form; the stand-in fills only plane 0, the luminance (Y) plane,
 * one byte a pixel. close() hands the frame back, so the next one can be delivered.
 */
public final class ImageProxy implements AutoCloseable {
    /** One plane of the frame. */
    public static final class PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride;

        PlaneProxy(ByteBuffer buffer, int rowStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        public int getRowStride() {
            return rowStride;
        }

        public int getPixelStride() {
            return 1;
        }
    }

    private final int width;
    private final int height;
    private final PlaneProxy[] planes;
    private final Runnable onClose;

    ImageProxy(byte[] luminance, int width, int height, Runnable onClose) {
        this.width = width;
        this.height = height;
        this.planes = new PlaneProxy[] {new PlaneProxy(ByteBuffer.wrap(luminance), width)};
        this.onClose = onClose;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public PlaneProxy[] getPlanes() {
        return planes;
    }

    @Override
    public void close() {
        onClose.run();
    }
}
