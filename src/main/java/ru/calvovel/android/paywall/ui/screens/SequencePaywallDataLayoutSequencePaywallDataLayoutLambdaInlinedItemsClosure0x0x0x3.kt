/*
 * Renders one row of a lazy list of price items, as the content lambda that LazyListScope.items
 * calls with the item scope, the row index, the composer and change flags. The lambda holds the
 * whole items list and the shared callbacks. It works out from the flags whether the row must be
 * redrawn. When it is redrawn, it looks up the element at the index, draws it as a PriceItem wired
 * to callbacks.onSaleClick, and adds a 16dp spacer below it inside one replace group.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.paywall.ui.SequencePaywallCallbacks
import ru.calvovel.android.paywall.ui.SequencePriceItemData

/**
 * Item content lambda for LazyListScope.items.
 *
 * Draws a price item followed by a spacer.
 */
class SequencePaywallDataLayoutSequencePaywallDataLayoutLambdaInlinedItemsClosure0x0x0x3(
    val items: List<*>,
    val callbacks: SequencePaywallCallbacks
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // When bits 1–2 are still unset, they are filled from the composer: 0b0100 if
        // lazyItemScope changed, 0b0010 if not.
        if ((changed and 0b0110) == 0) {
            changed = changed or
                    (if (composer.changed(lazyItemScope)) 0b0100 else 0b0010)
        }
        // Bits 4–5 do the same for index, for example changed = 0 with an unchanged index gains
        // 0b00010000.
        if ((changed and 0b00110000) == 0) {
            changed = changed or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        // The row is skipped only when the masked flags equal exactly 0b10010010; for example,
        // changed = 0 with nothing changed becomes 0b00010010, which differs, so the row still
        // draws.
        if (composer.shouldExecute((changed and 0b10010011) != 0b10010010, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018, changed, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Each list element must be a SequencePriceItemData for the cast below; any other
            // element type throws ClassCastException.
            val item = items[index]
            composer.startReplaceGroup(1930118193)
            callComposable(composer, 0) {
                PriceItem(
                    data = item as SequencePriceItemData,
                    onClick = callbacks.onSaleClick,
                )
                lazyItemScope.LitresSpacer(
                    height = 16.dp,
                )
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the earlier composition of this row.
            composer.skipToGroupEnd()
        }
    }
}
