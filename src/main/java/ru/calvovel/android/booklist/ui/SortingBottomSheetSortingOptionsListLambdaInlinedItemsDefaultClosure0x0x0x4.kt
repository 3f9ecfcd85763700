package ru.calvovel.android.booklist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * Row of the sorting options list for the option at an index: its label and a radio icon that is
 * checked when the option equals the selected type; a tap reports the option.
 */
class SortingBottomSheetSortingOptionsListLambdaInlinedItemsDefaultClosure0x0x0x4(
    private val items: List<*>,
    private val selectedType: ArtsOrderDomain,
    private val onSortingChanged: (ArtsOrderDomain) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        val sortingItem = items[index] as ArtsOrderDomain
        val isSelected = selectedType == sortingItem
        Row(
            modifier = Modifier
                .testTag(SortingBottomSheetTestTag.SORTING_ITEM_TAG)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickable { onSortingChanged(sortingItem) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.testTag(SortingBottomSheetTestTag.SORTING_TITLE_TAG),
                text = stringResource(sortingItem.label),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyL,
            )
            LitresSpacer(16.dp)
            Image(
                modifier = Modifier.testTag(SortingBottomSheetTestTag.SORTING_IMAGE_TAG),
                imageVector = ImageVector.vectorResource(
                    if (isSelected) R.drawable.ic_radio_button_checked else R.drawable.ic_radion_button_unchecked
                ),
                contentDescription = stringResource(sortingItem.label)
            )
        }
    }
}
