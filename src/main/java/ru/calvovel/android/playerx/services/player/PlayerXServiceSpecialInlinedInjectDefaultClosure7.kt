package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingTimeScenario

/**
 * A factory object for obtaining an instance of [StopTrackingTimeScenario] from the Koin scope of an Android component.
 * This factory is responsible for retrieving the [StopTrackingTimeScenario] instance
 * from the Koin scope associated with the provided Android component callbacks.
 *
 * @property callbacks ComponentCallbacks of the Android component from which the Koin scope is obtained.
 * @property qualifier Optional qualifier to specify a particular [StopTrackingTimeScenario] instance.
 * @property parameters Optional provider of [ParametersHolder] to pass parameters to the instance.
 *
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure7(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StopTrackingTimeScenario {

    /**
     * Invokes a factory that obtains an instance of [StopTrackingTimeScenario] from the Koin scope of the provided Android component.
     *
     * @return An instance of [StopTrackingTimeScenario] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): StopTrackingTimeScenario {
        // Each invoke resolves StopTrackingTimeScenario from the component's Koin scope anew, so
        // calling it before that scope is ready fails at this line rather than at construction. A
        // null qualifier selects the unqualified definition. Nothing is stored here; sharing or
        // recreating the instance follows the Koin declaration.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
