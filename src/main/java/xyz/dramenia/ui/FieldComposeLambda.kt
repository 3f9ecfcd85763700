/*
 * Restarts the dialog's content when Compose recomposes it, passing back the captured change
 * flags.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recompose lambda capturing [ScreenshotTakeDialog] + `$changed`.
 */
internal class FieldComposeLambda(
    private val owner: ScreenshotTakeDialog,
    private val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, localChanged: Int) {
        // The localChanged argument is ignored; the lowest bit is always set in the stored flags
        // before updateChangedFlags.
        owner.composeContent(composer, updateChangedFlags(changedBits or 0x1))
    }
}
