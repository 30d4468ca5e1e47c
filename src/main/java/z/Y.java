package z;

/** One camera image. */
public interface Y {
    /** Width in pixels. */
    int g();

    /** Height in pixels. */
    int e();

    /** What is known about the image (its timestamp). */
    J.c_2 s();
}
