package l5;

/**
 * Holds one shared f5.e_2 instance, created once at class initialization.
 */
public abstract class a_2 {
    public static final f5.e_2 a = new f5.e_2();
}
