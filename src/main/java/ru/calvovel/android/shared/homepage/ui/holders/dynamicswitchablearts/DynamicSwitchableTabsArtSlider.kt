/*
 * Draws a slider block as a column with a title, an optional subtitle, a horizontally scrolling
 * row of tab chips, then a horizontal book list. Data flows down from
 * DynamicTabsSwitchableArtSliderData: its tabs feed the chips and its arts feed the list. Clicks
 * flow back up through the callbacks, and a chip click reports only its tab id.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.AdaptiveHorizontalGrid
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.view.HorizontalBookListView
import ru.calvovel.android.design.compose.components.OptionChip
import ru.calvovel.android.slider.view.SliderTitle

@Composable
fun DynamicSwitchableTabsArtSlider(
    content: DynamicTabsSwitchableArtSliderData,
    title: String,
    subTitle: String?,
    onTabClick: (Long) -> Unit,
    onItemLongClick: ((ArtSliderTileItem) -> Unit)? = { },
    onFavouriteClick: ((ArtSliderTileItem) -> Unit)? = { },
    onAllBooksClick: () -> Unit,
    onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    lazyListState: LazyListState,
) {
    // The chip row keeps its own remembered scroll position. The book list's position is owned by
    // the caller through lazyListState.
    val scrollState = rememberScrollState()

    Column {
        SliderTitle(title, null, false)

        // With a null subtitle, both the subtitle and its 6 dp spacer are skipped, so the chips
        // sit 8 dp under the title.
        if (subTitle != null) {
            LitresSpacer(6.dp)
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = subTitle,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentPrimary,
            )
        }
        LitresSpacer(8.dp)

        // Chips are built by index from content.tabs, so itemCount must equal that list's size or
        // the lookup would go out of range.
        AdaptiveHorizontalGrid(
            spacing = 6.dp,
            scrollState = scrollState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            itemCount = content.tabs.size,
            itemContent = { index ->
                val tab = content.tabs[index]
                TabItem(
                    tab = tab,
                    onClick = onTabClick,
                )
            }
        )

        HorizontalBookListView(
            title = null,
            subtitle = null,
            items = content.arts,
            onAllBooksClick = remember(onAllBooksClick) { { onAllBooksClick() } },
            onLongTap = onItemLongClick ?: {},
            onBookItemClick = onBookItemClick,
            onFavouriteClick = onFavouriteClick ?: {},
            lazyListState = lazyListState,
        )
    }
}

/**
 * One tab of the slider as a selectable chip; a click reports the tab id.
 */
@Composable
private fun TabItem(
    tab: DynamicSliderTabUi,
    onClick: (Long) -> Unit,
) {
    // The chip only shows tab.isSelected as given, and a click does not change it. The selection
    // changes only when the caller supplies new tabs, such as ones rebuilt by TabSelectionUpdater.
    OptionChip(
        text = tab.title,
        selected = tab.isSelected,
        onClick = { onClick(tab.id) },
    )
}
