/*
 * Resolves a view model of viewModelClass through Koin in a given ViewModelStore, each time it is
 * invoked. An optional Bundle from extrasProducer is first turned into CreationExtras tied to
 * owner, and empty extras are used otherwise. The class, store, key, extras, qualifier, the
 * activity's Koin scope and the parameters producer then go to Koin's resolveViewModel.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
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

public final class ActivityViewModelLazy implements Function0 {
    /**
     * May be null; a null producer, like a producer returning null, means no creation extras are
     * passed.
     */
    public final Function0 extrasProducer;
    /**
     * Used only when converting the bundle to extras; the store comes separately from
     * viewModelStore.
     */
    public final ViewModelStoreOwner owner;
    public final ComponentActivity activity;
    public final KClass viewModelClass;
    public final ViewModelStore viewModelStore;
    /**
     * Key, qualifier and parameters are passed through to resolveViewModel unchanged.
     */
    public final String key;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public ActivityViewModelLazy(Function0 extrasProducer, ViewModelStoreOwner owner, ComponentActivity activity, KClass viewModelClass, ViewModelStore viewModelStore, String key, Qualifier qualifier, Function0 parameters) {
        this.extrasProducer = extrasProducer;
        this.owner = owner;
        this.activity = activity;
        this.viewModelClass = viewModelClass;
        this.viewModelStore = viewModelStore;
        this.key = key;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 extrasProducer = this.extrasProducer;
        Bundle bundle;
        CreationExtras extras;
        // Empty extras are used when there is no producer, when it returns a null Bundle, or when
        // the conversion yields null. The producer runs again on every invoke.
        if (extrasProducer == null || (bundle = (Bundle) extrasProducer.invoke()) == null
                || (extras = BundleExtKt.toExtras(bundle, this.owner)) == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }
        // The scope is looked up from the activity on each call instead of being stored in a
        // field.
        Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this.activity);
        return GetViewModelKt.resolveViewModel(this.viewModelClass, this.viewModelStore, this.key, extras, this.qualifier, koinScope, this.parameters);
    }
}
