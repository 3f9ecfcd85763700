/*
 * Lays out up to three slots in a full-width, top-aligned row. The optional leading slot sits at
 * the start, while the optional middle slot and the required trailing slot are pushed to the end.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class TimePickerRowContent(
    val leadingSlot: (@Composable () -> Unit)?,
    val middleSlot: (@Composable () -> Unit)?,
    val trailingSlot: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.Start,
            Alignment.Top
        ) {
            // A null leading slot leaves the spacer first, so the other slots still end up at the
            // end edge: the right in left-to-right layouts and the left in right-to-left ones.
            if (leadingSlot != null) {
                leadingSlot.invoke()
            }

            // Pushes the remaining slots to the end of the row
            Spacer(Modifier.weight(1.0F))

            // When present, the middle slot sits directly before the trailing slot, with no gap
            // between them.
            if (middleSlot != null) {
                middleSlot.invoke()
            }

            trailingSlot.invoke()
        }
    }
}
