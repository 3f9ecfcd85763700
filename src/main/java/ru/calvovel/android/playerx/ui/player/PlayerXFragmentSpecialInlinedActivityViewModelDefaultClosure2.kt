/*
 * Builds a PlayerXViewModel on demand: each call asks the owner producer for a
 * ViewModelStoreOwner, picks creation extras, and lets Koin resolve the model into that owner's
 * store. Because the instance lives in the owner's store, two calls with the same owner and
 * qualifier can return the same object instead of a new one.
 */
package ru.calvovel.android.playerx.ui.player

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("LongParameterList")
internal class PlayerXFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> PlayerXViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PlayerXViewModel {
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Falls back to the owner activity's default extras, then to the fragment's.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // Dependencies come from the fragment's Koin scope even when the store belongs to the
        // activity.
        return resolveViewModel(
            PlayerXViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
