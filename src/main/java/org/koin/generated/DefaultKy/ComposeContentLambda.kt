/*
 * Restart lambda that reruns TextCollection.hotKeyText with the captured label, modifier and
 * flags, ignoring the incoming changed value and setting the lowest bit of the stored flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ComposeContentLambda(
    private val label: String,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TextCollection.hotKeyText(label, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
