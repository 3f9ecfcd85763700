/*
 * Resolves an AudioBookmarkRepository from the Koin scope of the given ComponentCallbacks each
 * time it is invoked, passing the qualifier and the parameter factory straight through.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository

class PlayerXServiceSpecialInlinedInjectDefaultClosure12(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AudioBookmarkRepository {
    override fun invoke(): AudioBookmarkRepository {
        // Nothing is cached between calls.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
