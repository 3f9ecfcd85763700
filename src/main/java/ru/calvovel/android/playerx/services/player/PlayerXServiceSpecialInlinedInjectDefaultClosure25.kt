package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

/**
 * A factory object for obtaining an instance of [DiInitializer] from the Koin scope of an Android component.
 * This factory is responsible for retrieving the [DiInitializer] instance
 * from the Koin scope associated with the provided Android component callbacks.
 *
 * @property callbacks ComponentCallbacks of the Android component from which the Koin scope is obtained.
 * @property qualifier Optional qualifier to specify a particular [DiInitializer] instance.
 * @property parameters Optional provider of [ParametersHolder] to pass parameters to the instance.
 *
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure25(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DiInitializer {

    /**
     * Invokes a factory that obtains an instance of [DiInitializer] from the Koin scope of the provided Android component.
     *
     * @return An instance of [DiInitializer] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): DiInitializer {
        // Resolution happens at each invoke, not at construction, and nothing is stored. The
        // component's Koin scope therefore has to exist when this is first called. A null
        // qualifier resolves the unqualified DiInitializer binding, and a missing binding makes
        // Koin throw from this line.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
