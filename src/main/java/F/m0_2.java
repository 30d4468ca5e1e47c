package F;

import android.view.Surface;

import java.util.concurrent.Executor;

import z.Y;

/** The camera's image reader: images come out of it and a listener hears when one is ready. */
public interface m0_2 {
    void close();

    /** Height of the images. */
    int e();

    /** Width of the images. */
    int g();

    Surface h();

    /** The newest image, dropping older ones; null when none is ready. */
    Y i();

    /** Image format. */
    int l();

    /** Removes the listener set by r. */
    void o();

    /** Calls listener on executor each time an image is ready. */
    void r(l0_2 listener, Executor executor);

    /** How many images can be held at once. */
    int s();

    /** The next image in order; null when none is ready. */
    Y t();
}
