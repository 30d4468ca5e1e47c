/*
 * Decodes an Aztec symbol from a binary bitmap with the ZXing detector and decoder, trying the
 * symbol as-is and then mirrored. The two-argument decode does all the work: the one-argument form
 * passes no hints, and reset keeps no state. On success it builds a Result with text, raw bytes,
 * corner points and metadata. On failure the first attempt's exception is preferred over the
 * mirrored one's.
 */
package app.scan.decode;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image) {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> map) {
        try {
            // One detector serves both attempts. getBlackMatrix binarizes the image, and a
            // NotFoundException from it goes straight to the outer catch with no mirrored retry.
            Detector detector = new Detector(image.getBlackMatrix());
            DecoderResult decoderResult = null;
            int errorsCorrected = 0;
            ResultPoint[] resultPoints = null;
            FormatException formatException;
            NotFoundException notFoundException;
            // First attempt reads the symbol as-is; a failure is kept for reporting after the mirrored attempt.
            try {
                AztecDetectorResult detectorResult = detector.detect(false);
                resultPoints = detectorResult.getPoints();
                errorsCorrected = detectorResult.getErrorsCorrected();
                decoderResult = new Decoder().decode(detectorResult);
                formatException = null;
                notFoundException = null;
            } catch (NotFoundException e) {
                notFoundException = e;
                formatException = null;
            } catch (FormatException e) {
                formatException = e;
                notFoundException = null;
            }
            // A null decoderResult means the first attempt threw while detecting or decoding. The
            // mirrored attempt then overwrites the points and the detector corrections, so the
            // metadata describe whichever attempt succeeded.
            if (decoderResult == null) {
                try {
                    AztecDetectorResult mirroredResult = detector.detect(true);
                    resultPoints = mirroredResult.getPoints();
                    errorsCorrected = mirroredResult.getErrorsCorrected();
                    decoderResult = new Decoder().decode(mirroredResult);
                } catch (NotFoundException | FormatException e) {
                    // Order matters here: a first-attempt failure wins, so the mirrored exception
                    // e is thrown only when the first attempt set neither field.
                    if (notFoundException != null) {
                        throw notFoundException;
                    }
                    if (formatException != null) {
                        throw formatException;
                    }
                    throw e;
                }
            }
            // Points are reported only after a successful decode, and a null hint map, as from the
            // one-argument decode, skips the callback.
            if (map != null && map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK) != null) {
                ResultPointCallback callback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                for (ResultPoint point : resultPoints) {
                    callback.foundPossibleResultPoint(point);
                }
            }
            long timestamp = System.currentTimeMillis();
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), resultPoints, BarcodeFormat.AZTEC, timestamp);
            List<byte[]> byteSegments = decoderResult.getByteSegments();
            if (byteSegments != null) {
                result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
            }
            String ecLevel = decoderResult.getECLevel();
            if (ecLevel != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            // Corrections made during detection and during data decoding are summed; for example,
            // 2 from the detector plus 3 from the decoder gives 5.
            result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, Integer.valueOf(decoderResult.getErrorsCorrected().intValue() + errorsCorrected));
            result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + decoderResult.getSymbologyModifier());
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
