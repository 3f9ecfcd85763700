/*
 * Defers obtaining PlayerViewModel until invoke, then lets Koin's resolveViewModel return the
 * instance already in the activity's ViewModelStore or create one there.
 */
package ru.calvovel.android.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel

class MainActivitySpecialInlinedViewModelDefaultClosure2(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PlayerViewModel {
    /**
     * Extras are evaluated at each invoke: the provider's result if one was given, otherwise the
     * activity's default creation extras.
     */
    override fun invoke(): PlayerViewModel = resolveViewModel(
        PlayerViewModel::class,
        activity.viewModelStore,
        null,
        extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier,
        activity.getKoinScope(),
        parameters,
    )
}
