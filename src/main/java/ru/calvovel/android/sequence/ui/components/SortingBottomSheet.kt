/*
 * Shows a list of sorting options in a modal bottom sheet, with a radio icon marking the current
 * option. SortingBottomSheet decides whether the sheet is shown and handles dismissal, while
 * SortingOptionsList draws the header and one row per option. Tapping a row only passes the chosen
 * type to onSortingChanged. The caller must update currentSortingType and set isVisible to close
 * the sheet.
 */
package ru.calvovel.android.sequence.ui.components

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
import ru.calvovel.android.booklist.ui.R
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.domain.SortingType

@Composable
internal fun SortingBottomSheet(
    isVisible: Boolean,
    onSortingChanged: (SortingType) -> Unit,
    currentSortingType: SortingType,
    availableSortingTypes: ImmutableList<SortingType>,
    onDismiss: () -> Unit,
) {
    // Returning early removes the sheet from composition, so hiding it means setting isVisible to
    // false. The sheet state remembered below is then dropped and is created again the next time
    // the sheet is shown.
    if (!isVisible) return

    // With skipPartiallyExpanded set, the sheet has no half-open stop and opens straight to full
    // height, which fits a short, wrap-content list.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A swipe-down or a tap on the scrim calls onDismiss. The scrim is the theme's scrim colour at
    // 30% opacity.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 28.dp,
            topEnd = 28.dp
        ),
        containerColor = MaterialTheme.colorScheme.background,
        scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f)
    ) {
        SortingOptionsList(
            selectedType = currentSortingType,
            availableSortingTypes = availableSortingTypes,
            onSortingChanged = onSortingChanged
        )
    }
}

/**
 * Keeps no state of its own: the checked row comes from comparing each type to selectedType, and
 * clicks are only passed on, never stored.
 */
@Composable
fun SortingOptionsList(
    selectedType: SortingType,
    availableSortingTypes: ImmutableList<SortingType>,
    onSortingChanged: (SortingType) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LitresSpacer(32.dp)

        Text(
            modifier = Modifier.padding(start = 16.dp, bottom = 12.dp, top = 8.dp, end = 16.dp),
            text = stringResource(id = R.string.show_first),
            style = LitresTextStyles.title2
        )

        // Rows follow the order of availableSortingTypes, and an empty list leaves only the header
        // and spacers. Because clickable comes after padding, the 16/12 dp padding is outside the
        // tap area.
        availableSortingTypes.forEach { type ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .clickable { onSortingChanged(type) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = type.labelRes),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    style = LitresTextStyles.bodyL,
                )

                LitresSpacer(16.dp)

                // A row shows the checked icon when its type equals selectedType by ==, and every
                // other row shows the unchecked one. The content description is the raw type.type
                // value, not the localized label.
                Image(
                    imageVector = ImageVector.vectorResource(
                        id =
                        if (selectedType == type) {
                            ru.calvovel.android.commons.R.drawable.ic_radio_button_checked
                        } else {
                            ru.calvovel.android.commons.R.drawable.ic_radion_button_unchecked
                        }
                    ),
                    contentDescription = type.type
                )
            }
        }
        LitresSpacer(32.dp)
    }
}
