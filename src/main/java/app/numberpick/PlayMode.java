/*
 * Play modes a ticket can use, each with the code stored in JSON and a display label.
 */
package app.numberpick;

public enum PlayMode {
    SINGLE("single", "单式"),
    MULTIPLE("multiple", "复式");

    public static final NumberPickSerializer serializer = new NumberPickSerializer();
    public final String code;
    public final String label;

    PlayMode(String str, String str2) {
        this.code = str;
        this.label = str2;
    }
}
