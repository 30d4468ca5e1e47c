/*
 * Lazily builds per-fragment components through getResult, choosing by the kind given at
 * construction. Kind 0 yields a RequestHelper view model; every other kind yields a DialogHolder2
 * attached to the fragment's context.
 */
package app.base;

import app.callbacks.ResultSupplier;
import app.check.ClassRef;
import app.check.ClassReference;
import app.dialog.DialogHolder2;
import app.viewmodel.ViewModelFactory;
import app.network.RequestHelper;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.nortaza.caizhantong.base.BaseFragment;

// Creates a fragment's request view model (kind 0) or its loading dialog holder, which is null without a context.
public final class ComponentFactory implements ResultSupplier {
    /**
     * Any non-zero value takes the dialog branch.
     */
    public final int kind;
    public final BaseFragment fragment;

    public ComponentFactory(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        switch (this.kind) {
            case 0: {
                // Because it is tied to the fragment's ViewModelStore, repeated calls return the
                // same RequestHelper for as long as that store lives.
                ViewModelProvider provider = new ViewModelProvider(this.fragment.getViewModelStore(), new ViewModelFactory(21));
                ClassReference classReference = ClassRef.get(RequestHelper.class);
                String qualifiedName = classReference.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key copies the provider's default-key format, so it matches what a
                // class-only get would use.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                        RequestHelper.class);
            }
            default: {
                // getContext is null while the fragment is not attached; the caller then receives
                // null.
                Context context = this.fragment.getContext();
                if (context == null) {
                    return null;
                }
                DialogHolder2 dialogHolder = new DialogHolder2();
                dialogHolder.attach(context);
                return dialogHolder;
            }
        }
    }
}
