/*
 * Returns a StopTimerUseCase when invoked, resolved from the ComponentCallbacks' Koin scope with
 * the stored qualifier and parameters.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.playerx.domain.usecase.timer.StopTimerUseCase

class PlayerXServiceSpecialInlinedInjectDefaultClosure11(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StopTimerUseCase {
    override fun invoke(): StopTimerUseCase {
        // A missing definition fails here, when invoke is called, not when this object is
        // constructed.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
