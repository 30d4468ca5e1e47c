/*
 * Encoder that also returns int encode flags derived from the given Options.
 */
package app.image.codec;

public interface ResourceEncoder extends Encoder {

    int getEncodeFlags(Options options);
}
