/*
 * Resolves a PlayerSyncViewModel through Koin into the store of whatever owner the producer
 * returns. The fragment's Koin scope supplies dependencies, and the qualifier and parameters are
 * passed through unchanged.
 */
package ru.calvovel.android.playerx.ui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerSyncViewModel

@Suppress("LongParameterList")
internal class PlayerXFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> PlayerSyncViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PlayerSyncViewModel {
        val store = ownerProducer().viewModelStore
        // The owner's type is not checked here: a missing producer always falls back to the
        // fragment's default extras, even when the owner is an activity.
        val extras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            PlayerSyncViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
