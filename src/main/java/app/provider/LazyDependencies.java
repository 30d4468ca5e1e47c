package app.provider;

import app.dependencies.DependencyInitializer;

import n5.j_2;

/**
 * Holds one j_2 per DependencyInitializer index from 2 to 29. Index 1 is used only for the static
 * holder.
 */
public final class LazyDependencies {
    public static final Object holder;

    public final j_2 dependency12;
    public final j_2 dependency4;
    public final j_2 dependency14;
    public final j_2 dependency15;
    public final j_2 dependency16;
    public final j_2 dependency17;
    public final j_2 dependency18;
    public final j_2 dependency19;
    public final j_2 dependency20;
    public final j_2 dependency21;
    public final j_2 dependency22;
    public final j_2 dependency23;
    public final j_2 dependency24;
    public final j_2 dependency25;
    public final j_2 dependency26;
    public final j_2 dependency27;
    public final j_2 dependency28;
    public final j_2 dependency29;
    /**
     * Starts false; the constructor does not set it.
     */
    public boolean initialized;
    public final j_2 dependency2;
    public final j_2 dependency3;
    public final j_2 dependency5;
    public final j_2 dependency6;
    public final j_2 dependency7;
    public final j_2 dependency8;
    public final j_2 dependency9;
    public final j_2 dependency10;
    public final j_2 dependency11;
    public final j_2 dependency13;

    static {
        // This runs once, when the class is loaded. DependencyFactory kinds 0 and 3 cast holder to
        // n5.c_2 and its value to LazyDependencies, so the value must have that type.
        holder = new j_2(new DependencyInitializer(1));
    }

    /**
     * Each field's name suffix equals the index passed to its initializer. Keep the two paired
     * when adding or removing a field.
     */
    public LazyDependencies() {
        this.dependency12 = new j_2(new DependencyInitializer(12));
        this.dependency4 = new j_2(new DependencyInitializer(4));
        this.dependency14 = new j_2(new DependencyInitializer(14));
        this.dependency15 = new j_2(new DependencyInitializer(15));
        this.dependency16 = new j_2(new DependencyInitializer(16));
        this.dependency17 = new j_2(new DependencyInitializer(17));
        this.dependency18 = new j_2(new DependencyInitializer(18));
        this.dependency19 = new j_2(new DependencyInitializer(19));
        this.dependency20 = new j_2(new DependencyInitializer(20));
        this.dependency21 = new j_2(new DependencyInitializer(21));
        this.dependency22 = new j_2(new DependencyInitializer(22));
        this.dependency23 = new j_2(new DependencyInitializer(23));
        this.dependency24 = new j_2(new DependencyInitializer(24));
        this.dependency25 = new j_2(new DependencyInitializer(25));
        this.dependency26 = new j_2(new DependencyInitializer(26));
        this.dependency27 = new j_2(new DependencyInitializer(27));
        this.dependency28 = new j_2(new DependencyInitializer(28));
        this.dependency29 = new j_2(new DependencyInitializer(29));
        this.dependency2 = new j_2(new DependencyInitializer(2));
        this.dependency3 = new j_2(new DependencyInitializer(3));
        this.dependency5 = new j_2(new DependencyInitializer(5));
        this.dependency6 = new j_2(new DependencyInitializer(6));
        this.dependency7 = new j_2(new DependencyInitializer(7));
        this.dependency8 = new j_2(new DependencyInitializer(8));
        this.dependency9 = new j_2(new DependencyInitializer(9));
        this.dependency10 = new j_2(new DependencyInitializer(10));
        this.dependency11 = new j_2(new DependencyInitializer(11));
        this.dependency13 = new j_2(new DependencyInitializer(13));
    }
}
