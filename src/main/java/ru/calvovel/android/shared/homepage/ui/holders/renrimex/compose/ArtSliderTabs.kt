/*
 * Shows the switchable slider's tabs as a horizontal lazy row with 16 dp side padding and 8 dp
 * between tabs. Each index is drawn by the 0x0x4 closure, which turns the tab into a chip and
 * passes onTabClick through unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent

@Composable
fun ArtSliderTabs(
    items: ImmutableList<SwitchableArtSliderTabContent>,
    onTabClick: (Long) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(
            horizontal = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val itemContent = ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x4(items, onTabClick)
        // One item is created per tab, so an empty list draws nothing. The content type applies
        // the 0x0x1 selector to each tab, which returns null for every tab, so all tabs share one
        // content type.
        items(
            count = items.size,
            contentType = ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x3(
                ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x1,
                items,
            ),
        ) { index ->
            itemContent(this, index)
        }
    }
}
