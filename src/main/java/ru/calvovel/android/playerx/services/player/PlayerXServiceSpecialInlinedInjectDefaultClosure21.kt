package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.preferences.LTPreferences

/**
 * A factory object that obtains instances of [LTPreferences] from the Koin scope of an Android component.
 *
 * @property callbacks Android component callbacks used to access the Koin scope.
 * @property qualifier Optional qualifier for identifying the specific [LTPreferences] instance.
 * @property parameters Optional function that returns a [ParametersHolder] to pass parameters during instance creation.
 *
 * @see ComponentCallbacks
 * @see org.koin.core.scope.Scope.get
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure21(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LTPreferences {

    /**
     * Invokes a factory that obtains an instance of [LTPreferences] from the Koin scope of the provided Android component.
     *
     * @return An instance of [LTPreferences] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): LTPreferences {
        // The lookup is repeated per call with no caching in this class, so instance lifetime is
        // set by the Koin declaration of LTPreferences. A null qualifier resolves the unqualified
        // binding; a missing binding makes Koin throw here. The parameters function runs only
        // inside this lookup.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
