package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.image.ImageManager

/**
 * A factory object for obtaining an instance of [ImageManager] from the Koin scope of an Android component.
 * This factory is responsible for retrieving the [ImageManager] instance
 * from the Koin scope associated with the provided Android component callbacks.
 *
 * @property callbacks ComponentCallbacks of the Android component from which the Koin scope is obtained.
 * @property qualifier Optional qualifier to specify a particular [ImageManager] instance.
 * @property parameters Optional provider of [ParametersHolder] to pass parameters to the instance.
 *
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure26(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ImageManager {

    /**
     * Invokes a factory that obtains an instance of [ImageManager] from the Koin scope of the provided Android component.
     *
     * @return An instance of [ImageManager] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): ImageManager {
        // Every call repeats the lookup in the component's Koin scope, and no result is kept here,
        // so instance reuse follows the ImageManager definition. A missing definition for this
        // qualifier makes Koin throw at call time. The parameters function, if given, runs only
        // during this lookup.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
