package app.dependencies;

import app.provider.LazyDependencies;

/**
 * Initializers of LazyDependencies: index 1 builds the shared instance that LazyDependencies.holder
 * keeps. The per-index values 2 to 29 of an instance are never read, so they hold nothing.
 */
public final class DependencyInitializer implements C5.a_2 {
    public final int index;

    public DependencyInitializer(int index) {
        this.index = index;
    }

    @Override
    public final Object a() {
        return this.index == 1 ? new LazyDependencies() : null;
    }
}
