/*
 * Holds the arguments of one InfoCard call so the composition runtime can replay it as a
 * (Composer, Int) -> Unit restart block.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs InfoCard with the captured arguments when its scope recomposes.
class InfoCardContentLambda(
    private val leadingContent: () -> Unit,
    private val trailingContent: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changedFlags passed in is unused; the captured changed value with its lowest bit set
        // is passed through updateChangedFlags.
        InfoCard(
            leadingContent,
            trailingContent,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
