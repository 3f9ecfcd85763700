/*
 * Resolves a view model through Koin for an activity when invoked. It first turns an optional
 * bundle into CreationExtras bound to the stored owner, falling back to empty extras. It then gets
 * the activity's Koin scope and passes the class, store, key, extras, qualifier, scope and
 * parameter supplier to Koin's resolveViewModel, whose result is returned. Store and owner are
 * captured when the object is built, while the bundle and scope are read anew on each invoke.
 */
package viewmodel;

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

public final class ActivityViewModelProvider implements Function0 {
    public final ComponentActivity activity;
    public final Function0 extrasProvider;
    public final String key;
    public final ViewModelStoreOwner owner;
    public final Function0 parametersProvider;
    public final Qualifier qualifier;
    public final KClass viewModelClass;
    public final ViewModelStore viewModelStore;

    /**
     * Unlike the fragment variant, the owner and store come in fixed here rather than through a
     * supplier called at invoke time.
     */
    public ActivityViewModelProvider(Function0 extrasProvider, ViewModelStoreOwner owner, ComponentActivity activity,
            KClass viewModelClass, ViewModelStore viewModelStore, String key, Qualifier qualifier,
            Function0 parametersProvider) {
        this.extrasProvider = extrasProvider;
        this.owner = owner;
        this.activity = activity;
        this.viewModelClass = viewModelClass;
        this.viewModelStore = viewModelStore;
        this.key = key;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
    }

    @Override
    public final Object invoke() {
        Function0 extrasProvider = this.extrasProvider;
        Bundle bundle;
        CreationExtras extras;
        // Fall back to empty extras when no bundle is supplied
        if (extrasProvider == null || (bundle = (Bundle) extrasProvider.invoke()) == null
                || (extras = BundleExtKt.toExtras(bundle, owner)) == null) {
            // Three paths reach this line: there is no extras supplier, the supplier returns a
            // null bundle, or toExtras returns null.
            extras = CreationExtras.Empty.INSTANCE;
        }
        // The scope is looked up on each invoke and taken from the activity, whichever owner
        // supplied the store.
        Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(activity);
        return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, key, extras, qualifier, koinScope,
                parametersProvider);
    }
}
