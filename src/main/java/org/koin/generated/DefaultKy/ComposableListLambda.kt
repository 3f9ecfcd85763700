/*
 * Wraps a call to ShowContent with its captured items, modifier, color, click handler and content,
 * so it can be run again given only a composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ComposableListLambda(
    private val items: List<*>,
    private val modifier: Modifier,
    private val color: Long,
    private val onClick: () -> Unit,
    private val content: (Composer, Int) -> Unit,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Ignores the incoming changed value and uses the captured flags with bit 0 set, passed
        // through updateChangedFlags.
        ShowContent(items, modifier, color, onClick, content, composer, updateChangedFlags(flags or 0x00000001))
    }
}
