package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.playerx.data.repository.FallbackMediaItemsForAndroidAuto

/**
 * A factory object for obtaining an instance of [FallbackMediaItemsForAndroidAuto] from the Koin scope of an Android component.
 * This factory is responsible for retrieving the [FallbackMediaItemsForAndroidAuto] instance
 * from the Koin scope associated with the provided Android component callbacks.
 *
 * @property callbacks ComponentCallbacks of the Android component from which the Koin scope is obtained.
 * @property qualifier Optional qualifier to specify a particular [FallbackMediaItemsForAndroidAuto] instance.
 * @property parameters Optional provider of [ParametersHolder] to pass parameters to the instance.
 *
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FallbackMediaItemsForAndroidAuto{

    /**
     * Invokes a factory that obtains an instance of [FallbackMediaItemsForAndroidAuto] from the Koin scope of the provided Android component.
     *
     * @return An instance of [FallbackMediaItemsForAndroidAuto] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): FallbackMediaItemsForAndroidAuto {
        // Resolution is deferred to invoke, so the component's Koin scope must be available by
        // then, not when this object is built. Each call repeats the lookup and returns whatever
        // the definition yields. With a null qualifier the unqualified
        // FallbackMediaItemsForAndroidAuto definition is used, and a null parameters function
        // passes no parameters.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
