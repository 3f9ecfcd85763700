/*
 * Re-invokes BackHandlerView with the captured content when Compose calls it with a composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ErrorStateContent(
    private val content: Function0<Unit>,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the captured changedFlags, with its lowest bit set, reaches updateChangedFlags; the
        // changed parameter goes unused.
        val updatedChanged: Int = changedFlags or 1
        BackHandlerView(content, composer, updateChangedFlags(updatedChanged))
    }
}
