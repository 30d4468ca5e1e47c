package E;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import M0.c_2;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Looks view models up by key in a store, creating them with the factory when missing. */
public final class g_2 {
    public final ViewModelStore a;
    public final ViewModelProvider.Factory b;
    public final c_2 c;

    public g_2(ViewModelStore store, ViewModelProvider.Factory factory, c_2 extras) {
        this.a = store;
        this.b = factory;
        this.c = extras;
    }

    /** The view model of modelClass stored under key, created on first use. */
    public final ViewModel o(KClass modelClass, String key) {
        return new ViewModelProvider(this.a, this.b).get(key, (Class<ViewModel>) JvmClassMappingKt.getJavaClass(modelClass));
    }
}
