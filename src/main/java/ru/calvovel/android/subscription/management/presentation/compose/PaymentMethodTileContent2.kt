/*
 * Renders one payment method tile inside a column by acting as a composable lambda that takes a
 * ColumnScope receiver, a Composer and change flags. The selection, enabled state, payment model,
 * click handler and compact flag are fixed at construction and forwarded unchanged on every call.
 * Each invocation first works out whether the receiver changed. It then either draws
 * PaymentMethodTileContent inside optional trace markers or tells the composer to skip and keep
 * the previous output.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel

class PaymentMethodTileContent2(
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val paymentMethod: PaymentMethodUiModel,
    val onClick: () -> Unit,
    val isCompact: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Starts from the caller's flags and only queries the composer about the receiver when the
        // caller left its two bits at zero, meaning its state is unknown.
        var dirty: Int = changed
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
        }
        // Worked case: with changed 0 and a changed receiver, dirty becomes 0x4, and 0x4 and 0x13
        // gives 0, which is not 0x12, so the body runs.
        if (composer.shouldExecute(dirty and 0x13 != 0x12, dirty and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1559727448,
                    dirty,
                    -1,
                    "ru.calvovel.android.subscription.management.presentation.compose.PaymentMethodTile.<anonymous> (LitresSubscriptionManagementTiles.kt:164)",
                )
            }
            // Passes the receiver's change bits together with the payment model's stability flag
            PaymentMethodTileContent(
                scope,
                isSelected,
                isEnabled,
                paymentMethod,
                onClick,
                isCompact,
                composer,
                (dirty and 0xe) or (PaymentMethodUiModel.`$stable` shl 9),
            )
            // Closes the trace section opened above, only when tracing is active, so start and end
            // stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the group's previously emitted content in place of recomposing the
            // tile.
            composer.skipToGroupEnd()
        }
    }
}
