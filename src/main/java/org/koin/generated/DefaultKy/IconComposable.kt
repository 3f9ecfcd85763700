/*
 * Holds the arguments of an ElementDivider call and replays them whenever Compose invokes it with
 * a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class IconComposable(
    val elevation: Float,
    val changed: Int,
    val defaults: Int,
    val color: Long,
    val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // The incoming Int is unused: changed or 1 goes through updateChangedFlags, and the other
        // values pass as captured.
        ElementDivider(
            elevation,
            updateChangedFlags(changed or 1),
            defaults,
            color,
            composer,
            modifier
        )
    }
}
