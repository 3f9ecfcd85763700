/*
 * Restart lambda that calls PhoneBlockContent again with the captured block, modifier, long value,
 * optional content slot and flags; its own changed argument is ignored.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableSlotLambda(
    val data: PhoneBlock,
    val modifier: Modifier,
    val copyToClipboardLabel: Long,
    val content: @Composable() (() -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Or-ing 1 into the saved flags sets bit 0, so this re-run is forced rather than skipped.
        PhoneBlockContent(
            data,
            modifier,
            copyToClipboardLabel,
            content,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
