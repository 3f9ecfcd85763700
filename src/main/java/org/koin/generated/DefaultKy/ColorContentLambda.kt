/*
 * Holds the arguments of one ShimmerInfoCard call so the composition runtime can run that call
 * again as a (Composer, Int) -> Unit restart block.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs ShimmerInfoCard with the captured arguments when its scope recomposes.
class ColorContentLambda(
    private val changed: Int,
    private val default: Int,
    private val color: Long,
    private val modifier: Modifier
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored; the captured changed value, with its lowest bit
        // set, goes through updateChangedFlags instead.
        ShimmerInfoCard(
            updateChangedFlags(changed or 1),
            default,
            color,
            composer,
            modifier
        )
    }
}
