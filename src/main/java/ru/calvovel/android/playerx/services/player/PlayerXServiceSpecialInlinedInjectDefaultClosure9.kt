package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAnalytics

/**
 * A factory object for obtaining an instance of [PlayerStartAnalytics] from the Koin scope of an Android component.
 * This factory is responsible for retrieving the [PlayerStartAnalytics] instance
 * from the Koin scope associated with the provided Android component callbacks.
 *
 * @property callbacks ComponentCallbacks of the Android component from which the Koin scope is obtained.
 * @property qualifier Optional qualifier to specify a particular [PlayerStartAnalytics] instance.
 * @property parameters Optional provider of [ParametersHolder] to pass parameters to the instance.
 *
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure9(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PlayerStartAnalytics {

    /**
     * Invokes a factory that obtains an instance of [PlayerStartAnalytics] from the Koin scope of the provided Android component.
     *
     * @return An instance of [PlayerStartAnalytics] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): PlayerStartAnalytics {
        // Every call asks the component's Koin scope for PlayerStartAnalytics again; this class
        // caches nothing, so whether callers share one object depends on the Koin definition. A
        // missing definition makes Koin throw here at call time. A null qualifier means the
        // unqualified binding.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
