package app.image.codec;

import B3.u1_2;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads an image's type or orientation from either a ByteBuffer or an InputStream; orientation
 * reads also take the u1_2 argument.
 */
public interface ImageTypeParser {
    int getOrientationFromBuffer(ByteBuffer byteBuffer, u1_2 pool) throws IOException;

    int getOrientationFromStream(InputStream inputStream, u1_2 pool) throws IOException;

    ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser$ImageType getTypeFromStream(InputStream inputStream) throws IOException;
}
