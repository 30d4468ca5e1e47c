// Stand-in for CameraX (androidx.camera is not served here): only the members the app calls.
package androidx.camera.core;

import android.util.Size;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

/**
 * The analysis use case. While bound, the stand-in camera "sees" the image file named by the system
 * property caizhantong.camera (read again for every frame, so it may be swapped while scanning) and
 * hands its luminance to the analyzer on the analyzer's executor, one frame every 300 ms, skipping
 * a frame while the previous one is not closed (keep-only-latest). Without the property, or with a
 * file that is not an image, no frames come.
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final String FRAME_FILE_PROPERTY = "caizhantong.camera";

    /** Receives the frames. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;
    private volatile Thread feeder;
    private final AtomicBoolean frameOut = new AtomicBoolean();

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Called by ProcessCameraProvider.bindToLifecycle. */
    public void start() {
        if (feeder != null || analyzer == null) {
            return;
        }
        Thread thread = new Thread(this::feed, "stand-in camera frames");
        thread.setDaemon(true);
        feeder = thread;
        thread.start();
    }

    /** Called by ProcessCameraProvider.unbindAll. */
    public void stop() {
        Thread thread = feeder;
        feeder = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void feed() {
        while (feeder == Thread.currentThread()) {
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                return;
            }
            if (frameOut.get()) {
                continue;
            }
            ImageProxy frame = readFrame();
            if (frame == null) {
                continue;
            }
            frameOut.set(true);
            try {
                executor.execute(() -> analyzer.analyze(frame));
            } catch (RuntimeException e) {
                // The executor was shut down: the screen is gone.
                return;
            }
        }
    }

    private ImageProxy readFrame() {
        String path = System.getProperty(FRAME_FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (Exception e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                int r = (argb >> 16) & 0xFF;
                int g = (argb >> 8) & 0xFF;
                int b = argb & 0xFF;
                // A transparent pixel counts as white paper.
                int alpha = (argb >>> 24) & 0xFF;
                int lum = (r * 299 + g * 587 + b * 114) / 1000;
                luminance[y * width + x] = (byte) ((lum * alpha + 255 * (255 - alpha)) / 255);
            }
        }
        return new ImageProxy(luminance, width, height, () -> frameOut.set(false));
    }

    public static final class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
