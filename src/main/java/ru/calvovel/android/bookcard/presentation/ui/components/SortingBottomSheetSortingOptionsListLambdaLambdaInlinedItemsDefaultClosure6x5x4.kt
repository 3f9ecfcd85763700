/*
 * Draws one row of the sorting list for the index the LazyColumn passes in. The row has the
 * option's label, a 16 dp spacer and a radio icon that shows as checked only when the row's type
 * equals the selected order. Each instance holds the option list, the selected order and the
 * change callback, which are fixed when SortingOptionsList creates it. The LazyColumn calls invoke
 * with its item scope, the index, the current Composer and change flags, and the body runs through
 * callComposable with that composer. A tap on the row runs a SortingTypeClickAction built from the
 * callback and the row's item.
 */
package ru.calvovel.android.bookcard.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import app.di.callComposable
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.sorting.SortingTypeAdapterItem
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

class SortingBottomSheetSortingOptionsListLambdaLambdaInlinedItemsDefaultClosure6x5x4(
    private val items: List<SortingTypeAdapterItem>,
    private val selectedType: ArtsOrderDomain,
    private val onSortingChanged: (ArtsOrderDomain) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer, 0) {
        // The index stays within 0 until items.size because the LazyColumn count is items.size; an
        // index outside that range would throw.
        val item = items[index]
        // Example: if selectedType is DESCENDING, index 1 gives true and a checked icon, while
        // index 0 gives false and an unchecked icon.
        val isSortingTypeSelected = selectedType == item.type

        Column {
            Row(
                modifier = Modifier
                    .testTag("SORTING_BOTTOM_SHEET_LAYOUT_SORTING_ITEM_TAG")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .clickable(
                        onClick = remember(onSortingChanged, item) {
                            SortingTypeClickAction(onSortingChanged, item)
                        }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.testTag("SORTING_BOTTOM_SHEET_LAYOUT_SORTING_TITLE_TAG"),
                    text = item.displayName,
                    color = MaterialTheme.colorScheme.contentPrimary,
                    style = LitresTextStyles.bodyL
                )
                LitresSpacer(16.dp)
                Image(
                    modifier = Modifier.testTag("SORTING_BOTTOM_SHEET_LAYOUT_SORTING_IMAGE_TAG"),
                    imageVector = ImageVector.vectorResource(
                        if (isSortingTypeSelected) {
                            ru.calvovel.android.commons.R.drawable.ic_radio_button_checked
                        } else {
                            ru.calvovel.android.commons.R.drawable.ic_radion_button_unchecked
                        }
                    ),
                    contentDescription = item.displayName
                )
            }
        }
    }
}
