/*
 * Looks up HasBookInPlayerUseCase in the Koin scope of the given component each time it runs. The
 * qualifier and parameter factory are passed through unchanged, and Koin throws if no such
 * definition is registered.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.usecase.HasBookInPlayerUseCase

class MainActivitySpecialInlinedInjectDefaultClosure20(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HasBookInPlayerUseCase {
    override fun invoke(): HasBookInPlayerUseCase =
        callbacks.getKoinScope().get(HasBookInPlayerUseCase::class, qualifier, parameters)
}
