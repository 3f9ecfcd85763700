package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import androidx.media3.exoplayer.RenderersFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * A factory object that obtains instances of [RenderersFactory] from the Koin scope of an Android component.
 *
 * @property callbacks Android component callbacks used to access the Koin scope.
 * @property qualifier Optional qualifier for identifying the specific [RenderersFactory] instance.
 * @property parameters Optional function that returns a [ParametersHolder] to pass parameters during instance creation.
 *
 * @see ComponentCallbacks
 * @see org.koin.core.scope.Scope.get
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RenderersFactory {

    /**
     * Invokes a factory that obtains an instance of [RenderersFactory] from the Koin scope of the provided Android component.
     *
     * @return An instance of [RenderersFactory] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): RenderersFactory {
        // The scope is looked up again on every invoke and the result is not cached here, so
        // repeated calls get whatever the Koin definition supplies (a single or a new instance).
        // If no matching RenderersFactory definition exists for this qualifier, Koin throws at
        // call time, not at construction. The parameters lambda only runs during that lookup.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
