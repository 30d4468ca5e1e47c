package app.scan;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import app.store.TaskRunnable;
import app.storeaccess.ui.LuminanceFrame;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Looks for a QR code in each camera frame's luminance plane. The first text found goes to the
 * callback on the main thread, and frames are then skipped until the screen clears processing.
 */
public final class QrCodeAnalyzer implements ImageAnalysis.Analyzer {
    public final Function1 callback;
    public volatile boolean processing;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();

    public QrCodeAnalyzer(Function1 callback) {
        this.callback = callback;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public void analyze(ImageProxy image) {
        try {
            if (processing) {
                return;
            }
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            buffer.rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            String text = decode(new LuminanceFrame(data, plane.getRowStride(), image.getHeight()), image.getWidth());
            if (text != null) {
                processing = true;
                mainHandler.post(new TaskRunnable(this, 16, text));
            }
        } finally {
            image.close();
        }
    }

    /** The QR text in the frame's first width columns, or null when it holds none. */
    private String decode(LuminanceFrame frame, int width) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame.data, frame.width, frame.height,
                0, 0, width, frame.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** Main thread: hands the decoded text to the screen. */
    public void onResult(String text) {
        callback.invoke(text);
    }
}
