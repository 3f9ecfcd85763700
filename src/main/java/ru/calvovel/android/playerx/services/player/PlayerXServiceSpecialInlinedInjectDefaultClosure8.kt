package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.usecase.GetCurrentReasonToStopPlayerUseCase

/**
 * A factory object for obtaining an instance of [GetCurrentReasonToStopPlayerUseCase] from the Koin scope of an Android component.
 * This factory is responsible for retrieving the [GetCurrentReasonToStopPlayerUseCase] instance
 * from the Koin scope associated with the provided Android component callbacks.
 *
 * @property callbacks ComponentCallbacks of the Android component from which the Koin scope is obtained.
 * @property qualifier Optional qualifier to specify a particular [GetCurrentReasonToStopPlayerUseCase] instance.
 * @property parameters Optional provider of [ParametersHolder] to pass parameters to the instance.
 *
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure8(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetCurrentReasonToStopPlayerUseCase {

    /**
     * Invokes a factory that obtains an instance of [GetCurrentReasonToStopPlayerUseCase] from the Koin scope of the provided Android component.
     *
     * @return An instance of [GetCurrentReasonToStopPlayerUseCase] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): GetCurrentReasonToStopPlayerUseCase {
        // Resolution is lazy: no scope access happens until invoke, and then it happens on each
        // call. The parameters function, if present, is called during resolution, so it must be
        // valid at that time. An absent GetCurrentReasonToStopPlayerUseCase definition for this
        // qualifier makes Koin throw from this line.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
