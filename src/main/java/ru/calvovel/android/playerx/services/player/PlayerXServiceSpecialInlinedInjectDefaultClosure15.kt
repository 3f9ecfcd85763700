/*
 * Returns a PlayerSettingsRepository looked up in the Koin scope of the given ComponentCallbacks
 * whenever it is invoked, with the optional qualifier and parameter factory passed along.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.playersettings.PlayerSettingsRepository

class PlayerXServiceSpecialInlinedInjectDefaultClosure15(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerSettingsRepository {
    override fun invoke(): PlayerSettingsRepository {
        // No result is kept between calls.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
