/*
 * Enumerates six play kinds, each with a code, a label and a display name; the constructor takes
 * label before displayName, and every constant passes the same text for both.
 */
package app.alvalia;

public enum PlayType {
    SPF("spf", "胜平负", "胜平负"),
    GOALS("goals", "总进球", "总进球"),
    HALF_FULL("half_full", "半全场", "半全场"),
    SCORE("score", "比分", "比分"),
    UP_DOWN("up_down", "上下单双", "上下单双"),
    WIN_PASS("win_pass", "胜负过关", "胜负过关");


    public final String code;
    public final String displayName;
    public final String label;

    PlayType(String code, String label, String displayName) {
        this.code = code;
        this.label = label;
        this.displayName = displayName;
    }
}
