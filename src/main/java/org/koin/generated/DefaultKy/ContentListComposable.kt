/*
 * Stores items, seed, content and changed flags so that each invocation with a Composer reruns
 * ContentList with them, lowest flag bit set.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContentListComposable(
    val items: List<Any>,
    val seed: Long,
    val content: Function2<Composer?, Int, Unit>,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int
    ) {
        ContentList(items, seed, content, p1, updateChangedFlags(changed or 1))
    }
}
