/*
 * Holds the arguments of a BottomSheetLoader call so that it can be invoked again as a (Composer,
 * Int) -> Unit.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts the composable with the arguments it was first called with.
class ItemTextInfoRecomposer(
    private val maxLines: Float,
    private val orientation: Int,
    private val horizontalArrangement: Int,
    private val height: Long,
    private val modifier: Modifier
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The changed argument is ignored; instead, orientation with its lowest bit forced on goes
        // through updateChangedFlags and is passed as flags.
        BottomSheetLoader(
            maxLines,
            updateChangedFlags(orientation or 1),
            horizontalArrangement,
            height,
            composer,
            modifier
        )
    }
}
