/*
 * Defers view-model lookup. Each call of invoke builds a ViewModelStore and CreationExtras from
 * the captured producers and passes them, with the class, key, qualifier, scope and parameters, to
 * Koin's resolveViewModel, returning what it yields.
 */
package viewmodel.koin;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

public final class ViewModelResolver implements Function0 {
    public final KClass viewModelClass;
    public final Function0 storeProducer;
    public final String key;
    public final Function0 extrasProducer;
    public final Qualifier qualifier;
    public final Scope scope;
    public final Function0 parameters;

    public ViewModelResolver(
            KClass viewModelClass,
            Function0 storeProducer,
            String key,
            Function0 extrasProducer,
            Qualifier qualifier,
            Scope scope,
            Function0 parameters
    ) {
        super();
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.key = key;
        this.extrasProducer = extrasProducer;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Both producers run anew on every invoke, store before extras, in argument order.
        // parameters is passed on as a function and is not called here. A producer result of the
        // wrong type throws ClassCastException.
        return GetViewModelKt.resolveViewModel(
                viewModelClass,
                (ViewModelStore) storeProducer.invoke(),
                key,
                (CreationExtras) extrasProducer.invoke(),
                qualifier,
                scope,
                parameters
        );
    }
}
