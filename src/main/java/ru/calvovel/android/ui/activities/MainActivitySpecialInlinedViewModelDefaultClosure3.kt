/*
 * Resolves PlayerXControlsViewModel lazily and keeps it in the activity's ViewModelStore, so it
 * lives as long as that store rather than as long as this closure.
 */
package ru.calvovel.android.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel

class MainActivitySpecialInlinedViewModelDefaultClosure3(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PlayerXControlsViewModel {
    /**
     * Reading viewModelStore needs the activity to be attached to its application, so invoking
     * before that point throws IllegalStateException. The extras provider, if any, runs only here.
     */
    override fun invoke(): PlayerXControlsViewModel = resolveViewModel(
        PlayerXControlsViewModel::class,
        activity.viewModelStore,
        null,
        extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier,
        activity.getKoinScope(),
        parameters,
    )
}
