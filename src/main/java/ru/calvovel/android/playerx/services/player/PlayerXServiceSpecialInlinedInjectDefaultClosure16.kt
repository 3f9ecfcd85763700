/*
 * Provides the PlayerXServiceDependency by resolving it from the ComponentCallbacks' Koin scope on
 * each invoke, passing along the stored qualifier and optional parameter factory.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.interaction.dependency.PlayerXServiceDependency

class PlayerXServiceSpecialInlinedInjectDefaultClosure16(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerXServiceDependency {
    override fun invoke(): PlayerXServiceDependency {
        // A resolution error reaches the caller of invoke, not the code that constructed this
        // object.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
