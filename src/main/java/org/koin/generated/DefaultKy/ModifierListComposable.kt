/*
 * Captures items, a modifier, content and changed flags so that each invocation with a Composer
 * calls ShowContent with them.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ModifierListComposable(
    val items: List<Any>,
    val modifier: Modifier,
    val content: Function2<Composer?, Int, Unit>,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int
    ) {
        // The lowest flag bit is set before updateChangedFlags.
        ShowContent(items, modifier, content, p1, updateChangedFlags(changed or 1))
    }
}
