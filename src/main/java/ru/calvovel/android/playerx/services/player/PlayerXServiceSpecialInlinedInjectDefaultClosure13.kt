/*
 * Supplies a SyncSerialBookmarksUseCase on demand. The expression body resolves it from the
 * ComponentCallbacks' Koin scope using the stored qualifier and optional parameters.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialBookmarksUseCase

class PlayerXServiceSpecialInlinedInjectDefaultClosure13(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SyncSerialBookmarksUseCase {
    /**
     * Each call performs a fresh lookup, so the scope's state at call time decides the result.
     */
    override fun invoke(): SyncSerialBookmarksUseCase =
        thisInject.getKoinScope().get(qualifier, parameters)
}
