package app.image.codec;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads an image's type or orientation from either a ByteBuffer or an InputStream; orientation
 * reads also take the ArrayPool argument.
 */
public interface ImageTypeParser {
    int getOrientationFromBuffer(ByteBuffer byteBuffer, ArrayPool pool) throws IOException;

    int getOrientationFromStream(InputStream inputStream, ArrayPool pool) throws IOException;

    ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    ImageType getTypeFromStream(InputStream inputStream) throws IOException;
}
