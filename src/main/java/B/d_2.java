package B;

/** The kinds of camera use case a feature may need. */
public enum d_2 {
    PREVIEW,
    VIDEO_CAPTURE,
    IMAGE_CAPTURE
}
