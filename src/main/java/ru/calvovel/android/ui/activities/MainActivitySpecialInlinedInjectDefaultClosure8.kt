/*
 * Defers a Koin lookup of PlayerPlayButtonAnimationProvider until invoke, holding the callbacks,
 * qualifier and parameter factory that the lookup needs.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.ui.animations.PlayerPlayButtonAnimationProvider

class MainActivitySpecialInlinedInjectDefaultClosure8(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PlayerPlayButtonAnimationProvider {
    /**
     * Resolution runs on the calling thread at invoke time, so a missing definition surfaces only
     * when the value is requested.
     */
    override fun invoke(): PlayerPlayButtonAnimationProvider = callbacks.getKoinScope().get(qualifier, parameters)
}
