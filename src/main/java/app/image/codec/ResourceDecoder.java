package app.image.codec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/** Decodes source data into a {@link Resource}. */
public interface ResourceDecoder {

    /**
     * Builds a Resource from source for the requested width and height.
     */
    Resource decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
