/*
 * Stores every argument of a flipCard call so Compose can run it again as a recomposition
 * callback.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class OfferChipUpdateScope(
    val enabled: Boolean,
    val leadingContent: @Composable () -> Unit,
    val trailingContent: @Composable () -> Unit,
    val modifier: Modifier,
    val index: Int,
    val showBorder: Boolean,
    val _changed: Int,
    val _default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Passes the stored values back unchanged and ORs 1 into the stored flags before
        // updateChangedFlags. The changed value that invoke receives is not used.
        flipCard(enabled, leadingContent, trailingContent, modifier, index, showBorder, composer, updateChangedFlags(_changed or 0x1), _default)
    }
}
