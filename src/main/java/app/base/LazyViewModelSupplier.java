package app.base;

import app.network.RequestHelper;

import androidx.lifecycle.ViewModelStore;

public final class LazyViewModelSupplier implements C5.a_2 {
    public final int kind;
    public final BaseActivity activity;

    public LazyViewModelSupplier(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                F4.f_2 dialogHolder = new F4.f_2();
                dialogHolder.a(this.activity);
                return dialogHolder;
            default:
                V1.e_2 factory = new V1.e_2(21);
                b.i owner = this.activity;
                ViewModelStore store = owner.getViewModelStore();
                // The key matches ViewModelProvider's default key, so repeated calls get the
                // RequestHelper already held in the activity's store.
                E.g_2 provider = V3.c_2.g(store, "store", store, factory, M0.c_2.a);
                D5.e_2 refClass = D5.s_2.a(RequestHelper.class);
                String className = refClass.b();
                // A class without a name cannot form the key, so it is rejected.
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (RequestHelper) provider.o(refClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        }
    }
}
