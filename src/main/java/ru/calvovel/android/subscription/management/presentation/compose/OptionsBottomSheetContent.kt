/*
 * Builds the content of a payment-options bottom sheet: a drag handle, a header with a close
 * action, and a lazy list with one row per option. The close action is a HideBottomSheetAction
 * built from the scope, sheet state and dismiss callback, and each row forwards taps to
 * onItemClick. The list scroll position lives in the caller-supplied listState, so it survives
 * recompositions of this content.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.subscription.R

@OptIn(ExperimentalMaterial3Api::class)
class OptionsBottomSheetContent(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val onDismiss: () -> Unit,
    val listState: LazyListState,
    val items: List<ManagementOptionsBottomSheetItem>,
    val onItemClick: (ManagementOptionsBottomSheetItem) -> Unit,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Padding comes before background in the chain, so the background with its 24dp top
        // corners is drawn inside the 16dp side and bottom insets and the 8dp top inset, not under
        // them.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp
                    ),
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Drag handle at the top of the sheet
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .size(width = 26.dp, height = 4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(color = MaterialTheme.colorScheme.contentGray4)
            )
            LitresSpacer(size = 24.dp)
            // Keyed on all three inputs, so the same action instance reaches Header until one of
            // them changes; without remember a fresh one would be built on every recomposition.
            val onCloseClick = remember(scope, sheetState, onDismiss) {
                HideBottomSheetAction(sheetState, onDismiss, scope)
            }
            Header(
                onClose = onCloseClick
            )
            LitresSpacer(size = 12.dp)
            // The list builder is remembered on items and onItemClick, so LazyColumn gets the same
            // content lambda while both stay equal; a changed list or callback rebuilds it.
            val listContent: LazyListScope.() -> Unit = remember(items, onItemClick) {
                {
                    // No key is given, so rows are identified by position; contentType is the
                    // option's class, which lets rows of the same option type reuse each other's
                    // composition. Duplicate options yield duplicate rows.
                    items.forEach { option ->
                        item(contentType = option::class) {
                            // Each option maps to one icon and one string resource; the three
                            // branches differ only in those two values and all pass onItemClick on
                            // unchanged.
                            when (option) {
                                ManagementOptionsBottomSheetItem.UpdateBankCardItem ->
                                    Item(
                                        iconRes = R.drawable.ic_snackbar_alert_logo_card_ui_kit,
                                        textRes = ru.calvovel.android.strings.R.string.paperbook_edit_bank_card,
                                        onItemClick = onItemClick
                                    )

                                ManagementOptionsBottomSheetItem.CreateCryptoPayment ->
                                    Item(
                                        iconRes = R.drawable.ic_snackbar_alert_logo_crypto_ui_kit,
                                        textRes = ru.calvovel.android.strings.R.string.crypto_pay_title,
                                        onItemClick = onItemClick
                                    )

                                ManagementOptionsBottomSheetItem.HttpPaymentAction ->
                                    Item(
                                        iconRes = R.drawable.ic_tile_http_more_ui_kit,
                                        textRes = ru.calvovel.android.strings.R.string.title_fragment_other_payment_methods,
                                        onItemClick = onItemClick
                                    )
                            }
                        }
                    }
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                content = listContent
            )
        }
    }
}
