package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * A factory object that provides instances of [InteractorController] from the Koin scope associated with an Android component.
 *
 * @property callbacks Android component callbacks used to access the Koin scope.
 * @property qualifier Optional qualifier for identifying the specific [InteractorController] instance.
 * @property parameters Optional function that returns a [ParametersHolder] to pass parameters during instance creation.
 *
 * @see ComponentCallbacks
 * @see org.koin.core.scope.Scope.get
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure20(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> InteractorController {

    /**
     * Invokes a factory that obtains an instance of [InteractorController] from the Koin scope of the provided Android component.
     *
     * @return An instance of [InteractorController] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): InteractorController {
        // This lookup runs on each invoke, not at construction, so the scope must be usable by
        // then. If InteractorController has no definition matching the qualifier, Koin throws at
        // this line. Any parameters are produced only during this lookup, and no result is kept.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
