/*
 * Keeps containers of LazyValue objects, each wrapping a DependencyInitializer built with its own
 * index. The static holder wraps DependencyInitializer(1). DependencyFactory kinds 0 and 3 read
 * its value back as a LazyDependencies, so the shared container is reached through that holder. A
 * plain constructor call yields a separate container with its own wrappers.
 */
package app.provider;

import app.dependencies.DependencyInitializer;
import app.lazy.LazyValue;

/**
 * Holds one LazyValue per DependencyInitializer index from 2 to 29. Index 1 is used only for the static
 * holder.
 */
public final class LazyDependencies {
    /**
     * Typed as Object, so every reader must cast it to Lazy before asking for its value.
     */
    public static final Object holder;

    /**
     * Each field's number matches the DependencyInitializer index its constructor line passes in,
     * whatever the order of declaration.
     */
    public final LazyValue dependency12;
    public final LazyValue dependency4;
    public final LazyValue dependency14;
    public final LazyValue dependency15;
    public final LazyValue dependency16;
    public final LazyValue dependency17;
    public final LazyValue dependency18;
    public final LazyValue dependency19;
    public final LazyValue dependency20;
    public final LazyValue dependency21;
    public final LazyValue dependency22;
    public final LazyValue dependency23;
    public final LazyValue dependency24;
    public final LazyValue dependency25;
    public final LazyValue dependency26;
    public final LazyValue dependency27;
    public final LazyValue dependency28;
    public final LazyValue dependency29;
    /**
     * Starts false, and this class never sets it.
     */
    public boolean initialized;
    public final LazyValue dependency2;
    public final LazyValue dependency3;
    public final LazyValue dependency5;
    public final LazyValue dependency6;
    public final LazyValue dependency7;
    public final LazyValue dependency8;
    public final LazyValue dependency9;
    public final LazyValue dependency10;
    public final LazyValue dependency11;
    public final LazyValue dependency13;

    static {
        // This runs once, when the class is loaded. DependencyFactory kinds 0 and 3 cast holder to
        // Lazy and its value to LazyDependencies, so the value must have that type.
        holder = new LazyValue(new DependencyInitializer(1));
    }

    /**
     * Assigns every final field exactly once, as Java requires, each with a new LazyValue and a
     * new initializer, so no wrapper is shared with another instance.
     */
    public LazyDependencies() {
        this.dependency12 = new LazyValue(new DependencyInitializer(12));
        this.dependency4 = new LazyValue(new DependencyInitializer(4));
        this.dependency14 = new LazyValue(new DependencyInitializer(14));
        this.dependency15 = new LazyValue(new DependencyInitializer(15));
        this.dependency16 = new LazyValue(new DependencyInitializer(16));
        this.dependency17 = new LazyValue(new DependencyInitializer(17));
        this.dependency18 = new LazyValue(new DependencyInitializer(18));
        this.dependency19 = new LazyValue(new DependencyInitializer(19));
        this.dependency20 = new LazyValue(new DependencyInitializer(20));
        this.dependency21 = new LazyValue(new DependencyInitializer(21));
        this.dependency22 = new LazyValue(new DependencyInitializer(22));
        this.dependency23 = new LazyValue(new DependencyInitializer(23));
        this.dependency24 = new LazyValue(new DependencyInitializer(24));
        this.dependency25 = new LazyValue(new DependencyInitializer(25));
        this.dependency26 = new LazyValue(new DependencyInitializer(26));
        this.dependency27 = new LazyValue(new DependencyInitializer(27));
        this.dependency28 = new LazyValue(new DependencyInitializer(28));
        this.dependency29 = new LazyValue(new DependencyInitializer(29));
        this.dependency2 = new LazyValue(new DependencyInitializer(2));
        this.dependency3 = new LazyValue(new DependencyInitializer(3));
        this.dependency5 = new LazyValue(new DependencyInitializer(5));
        this.dependency6 = new LazyValue(new DependencyInitializer(6));
        this.dependency7 = new LazyValue(new DependencyInitializer(7));
        this.dependency8 = new LazyValue(new DependencyInitializer(8));
        this.dependency9 = new LazyValue(new DependencyInitializer(9));
        this.dependency10 = new LazyValue(new DependencyInitializer(10));
        this.dependency11 = new LazyValue(new DependencyInitializer(11));
        this.dependency13 = new LazyValue(new DependencyInitializer(13));
    }
}
