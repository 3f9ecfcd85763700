/*
 * Draws the option row at list index i. It reads items[i] and composes
 * ManagementOptionsBottomSheetItemRow with the shared onItemClick inside callComposable, using the
 * given composer. The scope and changed arguments are not read, and an index outside items throws.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable

class LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x4(
    val items: List<ManagementOptionsBottomSheetItem>,
    val onItemClick: (ManagementOptionsBottomSheetItem) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        i: Int,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer, 0) {
        val item = items.get(i)
        ManagementOptionsBottomSheetItemRow(item = item, onItemClick = onItemClick)
    }
}
