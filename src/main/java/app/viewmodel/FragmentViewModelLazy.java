/*
 * Resolves a view model of viewModelClass through Koin for a fragment, each time it is invoked.
 * The ViewModelStore comes from whichever owner ownerProducer returns at that moment, so the store
 * is not fixed when this object is built. An optional Bundle from extrasProducer becomes
 * CreationExtras for that same owner, with empty extras as the fallback. The fragment's Koin scope
 * completes the resolveViewModel call.
 */
package app.viewmodel;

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

public final class FragmentViewModelLazy implements Function0 {
    /**
     * Called on every invoke without a null check; its result supplies both the store and the
     * owner used for the extras.
     */
    public final Function0 ownerProducer;
    public final Function0 extrasProducer;
    public final Fragment fragment;
    public final KClass viewModelClass;
    public final String key;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public FragmentViewModelLazy(Fragment fragment, KClass viewModelClass, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, String key, Function0 parameters) {
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
        this.viewModelClass = viewModelClass;
        this.key = key;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The owner is produced afresh on each call, so its store is read at resolution time, not
        // at construction.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        Function0 extrasProducer = this.extrasProducer;
        Bundle bundle;
        CreationExtras extras;
        if (extrasProducer == null || (bundle = (Bundle) extrasProducer.invoke()) == null
                || (extras = BundleExtKt.toExtras(bundle, owner)) == null) {
            // Reached when the producer is null, returns a null Bundle, or the conversion yields
            // null.
            extras = CreationExtras.Empty.INSTANCE;
        }
        // The scope comes from the fragment, not from the produced owner, so a store from another
        // owner is still resolved with this fragment's Koin scope.
        Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
        return GetViewModelKt.resolveViewModel(this.viewModelClass, viewModelStore, this.key, extras, this.qualifier, koinScope, this.parameters);
    }
}
