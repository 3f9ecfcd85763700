/*
 * Supplies a BookPlayerXRepository when invoked, fetched from the Koin scope of the given
 * ComponentCallbacks with the stored qualifier and parameters.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository

class PlayerXServiceSpecialInlinedInjectDefaultClosure17(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BookPlayerXRepository {
    override fun invoke(): BookPlayerXRepository {
        // Whether calls return the same instance follows the Koin definition, since nothing is
        // cached here.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
