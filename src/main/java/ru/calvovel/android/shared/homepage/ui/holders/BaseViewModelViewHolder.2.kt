package ru.calvovel.android.shared.homepage.ui.holders

import androidx.activity.ComponentActivity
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

/**
 * Builds the view model lazily, so the store and factory are resolved on first access, after
 * itemView is attached; findFragment throws if the view has no fragment.
 */
@MainThread
inline fun <reified VM : ViewModel, Type> BaseViewModelViewHolder<out VM, in Type>.viewModels(
    viewModelStore: ViewModelStore? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Extras come from the activity, so itemView.context must be a ComponentActivity itself; a
    // wrapped context fails the cast.
    return ViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { viewModelStore ?: this.itemViewModelStore },
        factoryProducer = factoryProducer ?: { itemView.findFragment<Fragment>().defaultViewModelProviderFactory },
        extrasProducer = {
            val context = itemView.context
            (context as ComponentActivity).defaultViewModelCreationExtras
        }
    )
}

/**
 * Like viewModels, but the factory resolves VM through Koin from this holder's scope, with the
 * given qualifier and parameters.
 */
inline fun <reified VM : ViewModel, Type> BaseViewModelViewHolder<out VM, in Type>.itemViewModel(
    qualifier: Qualifier? = null,
    viewModelStore: ViewModelStore? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<VM> {

    return ViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { viewModelStore ?: this.itemViewModelStore },
        factoryProducer = {
            KoinViewModelFactory(
                VM::class,
                this.scope,
                qualifier,
                parameters
            )
        },
        extrasProducer = {
            val context = itemView.context
            (context as ComponentActivity).defaultViewModelCreationExtras
        }
    )
}

/**
 * Returns only the Koin factory, leaving store and caching to the caller.
 */
inline fun <reified VM : ViewModel, Type> BaseViewModelViewHolder<out VM, in Type>.getItemViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): KoinViewModelFactory =
    KoinViewModelFactory(
        VM::class,
        scope,
        qualifier,
        parameters
    )
