/*
 * Provides a PlayBookDatasource only when invoked. Construction just stores the
 * ComponentCallbacks, qualifier and parameter factory, and invoke does the Koin scope lookup with
 * them.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.data.datasource.PlayBookDatasource

class PlayerXServiceSpecialInlinedInjectDefaultClosure14(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayBookDatasource {
    override fun invoke(): PlayBookDatasource {
        // A null qualifier and null parameters resolve the plain, unqualified definition.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
