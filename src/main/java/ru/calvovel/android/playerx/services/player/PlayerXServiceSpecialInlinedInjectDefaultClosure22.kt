package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.usecase.ReleaseMediaControllerUseCase

/**
 * A factory object for obtaining an instance of [ReleaseMediaControllerUseCase] from the Koin scope of an Android component.
 * This factory is responsible for retrieving the [ReleaseMediaControllerUseCase] instance
 * from the Koin scope associated with the provided Android component callbacks.
 *
 * @property callbacks ComponentCallbacks of the Android component from which the Koin scope is obtained.
 * @property qualifier Optional qualifier to specify a particular [ReleaseMediaControllerUseCase] instance.
 * @property parameters Optional provider of [ParametersHolder] to pass parameters to the instance.
 *
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure22(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ReleaseMediaControllerUseCase {

    /**
     * Invokes a factory that obtains an instance of [ReleaseMediaControllerUseCase] from the Koin scope of the provided Android component.
     *
     * @return An instance of [ReleaseMediaControllerUseCase] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): ReleaseMediaControllerUseCase {
        // Resolution waits until invoke and happens again on every call, so nothing here holds the
        // ReleaseMediaControllerUseCase after it is returned. The component's Koin scope must be
        // available at call time. If no definition matches the type and qualifier, Koin throws
        // from this line rather than returning null.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
