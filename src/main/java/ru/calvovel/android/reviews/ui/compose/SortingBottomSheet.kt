/*
 * Shows a modal bottom sheet where the user picks one review sorting order. SortingBottomSheet
 * draws the sheet itself and decides whether it shows. It passes the current type, the choices and
 * the callback straight on to SortingOptionsList, which draws a header and one radio-style row per
 * choice. Nothing is stored here: the caller holds the current type and the visibility flag, and
 * must update them in answer to onSortingChanged and onDismiss.
 */
package ru.calvovel.android.reviews.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.strings.R

@Composable
fun SortingBottomSheet(
    isVisible: Boolean,
    onSortingChanged: (SortingType) -> Unit,
    currentSortingType: SortingType,
    availableSortingTypes: ImmutableList<SortingType>,
    onDismiss: () -> Unit
) {
    // Only the caller's flag decides whether the sheet shows. Tapping an option reports it through
    // onSortingChanged but does not hide the sheet, so the sheet stays open until isVisible
    // becomes false.
    if (isVisible) {
        // skipPartiallyExpanded makes the sheet open fully instead of stopping at a partial
        // height. Because the sheet state is remembered inside this branch, it starts fresh each
        // time isVisible turns true.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            ),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = 28.dp, topEnd = 28.dp, bottomStart = 0.dp, bottomEnd = 0.dp,
            ),
            containerColor = MaterialTheme.colorScheme.background,
            scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
            dragHandle = null
        ) {
            SortingOptionsList(
                selectedType = currentSortingType,
                availableSortingTypes = availableSortingTypes,
                onSortingChanged = onSortingChanged
            )
        }
    }
}

/**
 * Stateless list of choices, also usable outside the sheet; it changes nothing itself and only
 * calls onSortingChanged with the tapped type.
 */
@Composable
fun SortingOptionsList(
    selectedType: SortingType,
    availableSortingTypes: ImmutableList<SortingType>,
    onSortingChanged: (SortingType) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LitresSpacer(32.dp)
        Text(
            text = stringResource(R.string.show_first),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
            style = LitresTextStyles.title2
        )
        // One row per entry, in list order, and the whole padded row takes the tap. An empty list
        // leaves only the header and spacers.
        availableSortingTypes.forEach { state ->
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickable { onSortingChanged(state) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top) {
                Text(
                    text = stringResource(state.labelRes),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    style = LitresTextStyles.bodyL
                )
                LitresSpacer(16.dp)
                // A row gets the checked icon when its type equals selectedType. With types A, B,
                // C and B selected, only the middle row is checked; if selectedType is not in the
                // list, every row shows unchecked.
                Image(
                    imageVector = ImageVector.vectorResource(if (selectedType == state) ru.calvovel.android.commons.R.drawable.ic_radio_button_checked else ru.calvovel.android.commons.R.drawable.ic_radion_button_unchecked),
                    contentDescription = state.type
                )
            }
        }
        // Bottom gap matches the 32.dp top gap, so the content sits with equal space above and
        // below.
        LitresSpacer(32.dp)
    }
}
