package ru.calvovel.android.booklist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * Show a bottom sheet for selecting a sorting type
 *
 * @param title: The title of the bottom sheet
 * @param isVisible: Indicates if the bottom sheet is currently visible
 * @param onSortingChanged: Callback for a chosen sorting type
 * @param currentArtsOrderDomain: The current sorting type
 * @param availableArtOrders: The list of available sorting types
 * @param onDismiss: Callback to call when the bottom sheet gets dismissed
 * */
@Composable
fun SortingBottomSheet(
    title: String,
    isVisible: Boolean,
    onSortingChanged: (ArtsOrderDomain) -> Unit,
    currentArtsOrderDomain: ArtsOrderDomain,
    availableArtOrders: List<ArtsOrderDomain>,
    onDismiss: () -> Unit
) {
    // The sheet leaves composition entirely when hidden, so the sheet state below is recreated on
    // each show; the caller must set isVisible to false in onDismiss or the sheet stays on screen.
    if (isVisible) {
        // Skipping the partially expanded state makes the sheet open straight to full height,
        // since its content is short.
        val state = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // Dismissal by swipe or scrim tap only calls onDismiss; choosing an option does not close
        // the sheet on its own.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .testTag(SortingBottomSheetTestTag.SORTING_BOTTOM_SHEET_LAYOUT_ROOT_TAG)
                .fillMaxWidth()
                .wrapContentHeight(),
            sheetState = state,
            shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
            containerColor = MaterialTheme.colorScheme.background,
            scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f)
        ) {
            SortingOptionsList(
                title = title,
                selectedType = currentArtsOrderDomain,
                availableArtOrders = availableArtOrders,
                onSortingChanged = onSortingChanged
            )
        }
    }
}

/**
 * Show a list of the available sorting types
 *
 * @param title: The title of the bottom sheet
 * @param selectedType: The current sorting type
 * @param availableArtOrders: The list of available sorting types
 * @param onSortingChanged: Callback for a chosen sorting type
 * */
@Composable
fun SortingOptionsList(
    title: String,
    selectedType: ArtsOrderDomain,
    availableArtOrders: List<ArtsOrderDomain>,
    onSortingChanged: (ArtsOrderDomain) -> Unit
) {
    Column {
        LitresSpacer(32.dp)
        Text(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
            text = title,
            style = LitresTextStyles.title2,
        )
        LazyColumn(
            modifier = Modifier
                .testTag(SortingBottomSheetTestTag.SORTING_LIST_TAG)
        ) {
            // An empty list shows only the title and spacers; a duplicate entry shows twice and
            // both rows appear selected.
            items(availableArtOrders) { sortingItem ->
                val isSelected = selectedType == sortingItem
                // One clickable row per sorting type: its label and a radio button
                Row(
                    modifier = Modifier
                        .testTag(SortingBottomSheetTestTag.SORTING_ITEM_TAG)
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        )
                        .clickable {
                            // The callback fires even when the tapped option is already selected.
                            onSortingChanged(sortingItem)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label is also used as the image's content description, so both must stay
                    // the same string resource.
                    Text(
                        modifier = Modifier.testTag(SortingBottomSheetTestTag.SORTING_TITLE_TAG),
                        text = stringResource(sortingItem.label),
                        color = MaterialTheme.colorScheme.contentPrimary,
                        style = LitresTextStyles.bodyL,
                    )
                    // Keeps a 16 dp gap between a long label and the radio icon.
                    LitresSpacer(16.dp)
                    // The icon marks selection only; selection is decided by equality with
                    // selectedType, so this relies on ArtsOrderDomain equality.
                    Image(
                        modifier = Modifier.testTag(SortingBottomSheetTestTag.SORTING_IMAGE_TAG),
                        imageVector = ImageVector.vectorResource(
                            if (isSelected) {
                                R.drawable.ic_radio_button_checked
                            } else {
                                // The drawable name is spelled this way in resources; renaming it
                                // here alone breaks the build.
                                R.drawable.ic_radion_button_unchecked
                            }
                        ),
                        contentDescription = stringResource(sortingItem.label)
                    )
                }
            }
        }
        LitresSpacer(32.dp)
    }
}
