/*
 * Shows a modal bottom sheet with a title and a list of two sorting options, each pairing a string
 * resource with ArtsOrderDomain.ASCENDING or ArtsOrderDomain.DESCENDING. SortingBottomSheet
 * composes the sheet only while isVisible is true and reports dismissal through onDismiss. It
 * never hides itself, so the caller must set isVisible to false. SortingOptionsList builds the
 * option list and hands the LazyColumn two objects: one gives each index its content type, and one
 * draws each row. The row object receives the current order, which marks the chosen row, and the
 * callback, which reports taps.
 */
package ru.calvovel.android.bookcard.presentation.ui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.sorting.SortingTypeAdapterItem
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import app.di.typed

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortingBottomSheet(
    isVisible: Boolean,
    onSortingChanged: (ArtsOrderDomain) -> Unit,
    currentArtsOrderDomain: ArtsOrderDomain,
    onDismiss: () -> Unit
) {
    // When isVisible is false nothing here is composed, so the remembered sheet state is dropped
    // and each reopening starts from a fresh state.
    if (isVisible) {
        // Skip the partially expanded state.
        val sheetState = rememberModalBottomSheetState(true)

        // With dragHandle null no handle is drawn, and the safeDrawing insets keep the content
        // clear of the system bars. A tap on the half-transparent scrim or a swipe down calls
        // onDismiss.
        ModalBottomSheet(
            modifier = Modifier
                .testTag("SORTING_BOTTOM_SHEET_LAYOUT_ROOT_TAG")
                .fillMaxWidth()
                .wrapContentHeight(),
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = 28.dp,
                topEnd = 28.dp
            ),
            containerColor = MaterialTheme.colorScheme.background,
            scrimColor = LitresColors.Black.copy(alpha = 0.5f),
            dragHandle = null,
            contentWindowInsets = { WindowInsets.safeDrawing }
        ) {
            // Choosing an option does not close the sheet by itself; the caller decides that
            // inside onSortingChanged.
            SortingOptionsList(currentArtsOrderDomain, onSortingChanged)
        }
    }
}

@Composable
fun SortingOptionsList(
    selectedType: ArtsOrderDomain,
    onSortingChanged: (ArtsOrderDomain) -> Unit
) {
    // The list order is the display order: index 0 is ASCENDING and index 1 is DESCENDING. Labels
    // are resolved from resources on every recomposition.
    val items = listOf(
        SortingTypeAdapterItem(
            displayName = stringResource(id = R.string.book_card_older_first),
            ArtsOrderDomain.ASCENDING
        ),
        SortingTypeAdapterItem(
            displayName = stringResource(id = R.string.book_card_reviews_by_newest),
            ArtsOrderDomain.DESCENDING
        )
    )
    // The title sits outside the LazyColumn, so it stays fixed instead of scrolling with the
    // options.
    Text(
        modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 12.dp),
        text = stringResource(id = R.string.book_card_sorting_title),
        style = LitresTextStyles.title2
    )

    LazyColumn(
        modifier = Modifier.testTag("SORTING_BOTTOM_SHEET_LAYOUT_SORTING_LIST_TAG")
    ) {
        // With key null, items are identified by position. The content-type object wraps one that
        // returns null, so every index gets a null content type. The row-drawing object holds the
        // list, the selected order and the callback.
        items(
            count = items.size,
            key = null,
            contentType = SortingBottomSheetSortingOptionsListLambdaLambdaInlinedItemsDefaultClosure6x5x3(
                SortingBottomSheetSortingOptionsListLambdaLambdaInlinedItemsDefaultClosure6x5x1,
                items
            ),
            itemContent = SortingBottomSheetSortingOptionsListLambdaLambdaInlinedItemsDefaultClosure6x5x4(
                items,
                selectedType,
                onSortingChanged
            ).typed()
        )
    }
}
