package org.koin.android.viewmodel.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.android.viewmodel.ViewModelParameter
import org.koin.android.viewmodel.createViewModelProvider
import org.koin.android.viewmodel.resolveInstance
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The view model is resolved on first access, not here. LazyThreadSafetyMode.NONE does no locking,
 * so that first access must come from one thread.
 */
inline fun <reified T : ViewModel> Scope.viewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    getViewModel<T>(owner, T::class, qualifier, parameters)
}

/**
 * Get a viewmodel instance from scope and define the owner of the viewmodel
 */
inline fun <reified T : ViewModel> Scope.getViewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): T {
    // The reified T supplies the KClass, so callers don't pass it.
    return getViewModel(owner, T::class, qualifier, parameters)
}

/**
 * Get a viewmodel instance from scope and define the owner of the viewmodel
 */
fun <T : ViewModel> Scope.getViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: (() -> DefinitionParameters)? = null
) = getViewModel(ViewModelParameter(clazz, qualifier, parameters, owner.viewModelStore))

/**
 * Get a viewmodel instance from scope using the given parameters
 */
fun <T : ViewModel> Scope.getViewModel(viewModelParameters: ViewModelParameter<T>): T =
    resolveInstance(createViewModelProvider(this, viewModelParameters), viewModelParameters)
