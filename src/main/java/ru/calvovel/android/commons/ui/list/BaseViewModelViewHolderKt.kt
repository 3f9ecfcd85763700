/*
 * Extension helpers that give a holder lazily created view models, kept in its own store or in one
 * passed in. The Koin-backed helpers resolve the view model from the holder's scope, while
 * viewModels uses a supplied factory or the enclosing fragment's default one.
 */
@file:JvmName("BaseViewModelViewHolderKt")

package ru.calvovel.android.commons.ui.list

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.factory.KoinViewModelFactory

inline fun <reified VM : ViewModel, reified Type> BaseViewModelViewHolder<out VM, in Type>.getItemViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): KoinViewModelFactory {
    return KoinViewModelFactory(VM::class, scope, qualifier, parameters)
}

inline fun <reified VM : ViewModel, reified Type> BaseViewModelViewHolder<out VM, in Type>.itemViewModel(
    qualifier: Qualifier? = null,
    viewModelStore: ViewModelStore? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<VM> {
    // Store and factory are read only on the first access of the lazy value, so a scope relinked
    // before then is the one used.
    return ViewModelLazy(VM::class, { viewModelStore ?: itemViewModelStore }, { getItemViewModel(qualifier, parameters) })
}

@MainThread
inline fun <reified VM : ViewModel, reified Type> BaseViewModelViewHolder<out VM, in Type>.viewModels(
    viewModelStore: ViewModelStore? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factoryPromise = factoryProducer ?: {
        // The fragment lookup throws if the item view does not sit inside a fragment.
        itemView.findFragment<Fragment>().defaultViewModelProviderFactory
    }

    return ViewModelLazy(VM::class, { viewModelStore ?: itemViewModelStore }, factoryPromise)
}
