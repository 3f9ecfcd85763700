/*
 * Creates or reuses a MiniPlayerViewModel: invoke asks for the owner at call time, takes its
 * ViewModelStore, selects creation extras, and lets Koin build the model with the given qualifier
 * and parameters.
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
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerViewModel

@Suppress("LongParameterList")
internal class PlayerXFragmentSpecialInlinedActivityViewModelDefaultClosure6(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> MiniPlayerViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MiniPlayerViewModel {
        // Calling the producer here, not in the constructor, means the owner is looked up when the
        // model is requested rather than when this object is built.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Falls back to the owner activity's default extras, then to the fragment's.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // The fragment's Koin scope supplies the dependencies even when the store belongs to
        // another owner.
        return resolveViewModel(
            MiniPlayerViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
