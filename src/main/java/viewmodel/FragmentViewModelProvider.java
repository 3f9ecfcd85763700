/*
 * Resolves a view model through Koin for a fragment. The ViewModelStoreOwner is fetched from a
 * supplier each time invoke runs rather than at construction. That owner gives both the store the
 * view model is kept in and the context for turning the optional bundle into CreationExtras, with
 * empty extras as the fallback. The fragment's Koin scope, plus the class, key, qualifier and
 * parameter supplier, then go to resolveViewModel, whose result is returned.
 */
package viewmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.BundleExtKt;
import org.koin.viewmodel.GetViewModelKt;

public final class FragmentViewModelProvider implements Function0 {
    public final Function0 extrasProvider;
    public final String key;
    public final Function0 ownerProvider;
    public final Function0 parametersProvider;
    public final Qualifier qualifier;
    public final KClass viewModelClass;
    public final Fragment fragment;

    public FragmentViewModelProvider(Fragment fragment, KClass viewModelClass, Qualifier qualifier,
            Function0 ownerProvider, Function0 extrasProvider, String key, Function0 parametersProvider) {
        this.ownerProvider = ownerProvider;
        this.extrasProvider = extrasProvider;
        this.fragment = fragment;
        this.viewModelClass = viewModelClass;
        this.key = key;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
    }

    @Override
    public final Object invoke() {
        // ownerProvider is called on every invoke and its result is cast without a check, so it
        // must return a non-null ViewModelStoreOwner or the next line fails.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProvider.invoke();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        Function0 extrasProvider = this.extrasProvider;
        Bundle bundle;
        CreationExtras extras;
        // Fall back to empty extras when no bundle is supplied
        if (extrasProvider == null || (bundle = (Bundle) extrasProvider.invoke()) == null
                || (extras = BundleExtKt.toExtras(bundle, owner)) == null) {
            // Reached when the extras supplier is absent, returns a null bundle, or the conversion
            // to extras yields null.
            extras = CreationExtras.Empty.INSTANCE;
        }
        // The scope always comes from the fragment itself, even when the owner that supplied the
        // store is a different object.
        Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(fragment);
        return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, key, extras, qualifier, koinScope,
                parametersProvider);
    }
}
