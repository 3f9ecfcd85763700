/*
 * Resolves SubscribeOnPlayingStateChangeUseCase from the Koin scope of the given component on
 * every invocation, forwarding the optional qualifier and parameters factory. Whether each call
 * yields a new instance depends on the Koin definition.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase

class MainActivitySpecialInlinedInjectDefaultClosure19(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SubscribeOnPlayingStateChangeUseCase {
    override fun invoke(): SubscribeOnPlayingStateChangeUseCase =
        callbacks.getKoinScope().get(SubscribeOnPlayingStateChangeUseCase::class, qualifier, parameters)
}
