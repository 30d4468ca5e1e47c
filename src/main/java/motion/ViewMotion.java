package motion;

/** Marker type of the view-motion helpers (com.bumptech.glide.e_2). */
public interface ViewMotion {
}
