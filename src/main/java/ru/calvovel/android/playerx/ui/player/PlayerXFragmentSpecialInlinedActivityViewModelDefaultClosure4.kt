/*
 * Resolves a PlayerXControlsViewModel through Koin when invoked: it gets the owner from its
 * producer, reads that owner's ViewModelStore and chooses creation extras. It then hands the
 * class, store, qualifier, parameters and the fragment's Koin scope to resolveViewModel.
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
internal class PlayerXFragmentSpecialInlinedActivityViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> PlayerXControlsViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PlayerXControlsViewModel {
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Falls back to the owner activity's default extras, then to the fragment's.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // Example: with no extras producer and an activity owner, the activity's default extras
        // are used; with a non-activity owner the cast gives null and the fragment's defaults
        // apply, so extras is never null here.
        return resolveViewModel(
            PlayerXControlsViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
