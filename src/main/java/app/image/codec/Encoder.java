package app.image.codec;

/** Writes data to a cache file; ResourceEncoder adds the encode flags. */
public interface Encoder {
}
