/*
 * Holds the arguments of one PhoneBlockShimmerContent call so the composition runtime can run it
 * again when its scope restarts.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs PhoneBlockShimmerContent with the captured arguments when its scope recomposes.
class ModifierContentLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // changedFlags is ignored in favour of the captured changed value with its lowest bit set.
        PhoneBlockShimmerContent(
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
