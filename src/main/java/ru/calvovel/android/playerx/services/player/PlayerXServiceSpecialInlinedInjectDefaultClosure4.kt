package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import androidx.media3.exoplayer.source.MediaSource
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * A factory object that obtains instances of [MediaSource.Factory] from the Koin scope of an Android component.
 *
 * @property callbacks Android component callbacks used to access the Koin scope.
 * @property qualifier Optional qualifier for identifying the specific [MediaSource.Factory] instance.
 * @property parameters Optional function that returns a [ParametersHolder] to pass parameters during instance creation.
 *
 * @see ComponentCallbacks
 * @see org.koin.core.scope.Scope.get
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MediaSource.Factory {

    /**
     * Invokes a factory that obtains an instance of [MediaSource.Factory] from the Koin scope of the provided Android component.
     *
     * @return An instance of [MediaSource.Factory] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): MediaSource.Factory {
        // Nothing is cached in this class: each invoke asks the component's Koin scope again, and
        // the parameters lambda runs only then. A missing MediaSource.Factory definition for the
        // given qualifier surfaces as a Koin exception at the first call, so building this object
        // never fails on its own.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
