/*
 * Looks up MiniPlayerViewModel through Koin's resolveViewModel only when invoked, using the
 * activity both as the ViewModelStore owner and as the source of the Koin scope.
 */
package ru.calvovel.android.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerViewModel

class MainActivitySpecialInlinedViewModelDefaultClosure4(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MiniPlayerViewModel {
    /**
     * Default extras are read only when no provider was supplied. The activity's Koin scope
     * supplies the dependencies when a new instance must be built.
     */
    override fun invoke(): MiniPlayerViewModel = resolveViewModel(
        MiniPlayerViewModel::class,
        activity.viewModelStore,
        null,
        extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier,
        activity.getKoinScope(),
        parameters,
    )
}
