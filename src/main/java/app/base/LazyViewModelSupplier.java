/*
 * Supplies a lazily created value for an activity through a(). Kind 0 builds a new dialog holder
 * attached to the activity. Any other kind fetches a RequestHelper view model from the activity's
 * ViewModelStore, so repeated calls return the instance kept there.
 */
package app.base;

import app.check.ClassRef;
import app.check.ClassReference;
import app.dialog.DialogHolder2;
import app.network.RequestHelper;
import app.viewmodel.ViewModelFactory;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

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
                DialogHolder2 dialogHolder = new DialogHolder2();
                dialogHolder.attach(this.activity);
                return dialogHolder;
            default:
                ViewModelFactory factory = new ViewModelFactory(21);
                ViewModelStoreOwner owner = this.activity;
                ViewModelStore store = owner.getViewModelStore();
                ViewModelProvider provider = new ViewModelProvider(store, factory);
                ClassReference refClass = ClassRef.get(RequestHelper.class);
                String className = refClass.getQualifiedName();
                // Local and anonymous classes have no qualified name and so cannot form the key.
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key has the form ViewModelProvider uses when looking up by class. This call
                // therefore shares its instance with plain lookups of RequestHelper.class in the
                // same store.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), RequestHelper.class);
        }
    }
}
