/*
 * Draws a home-page book shelf inside an accent-coloured column: a title row with an "all" button,
 * an optional subtitle, a tab row built from content.tabs, and a horizontal list of content.arts.
 * It keeps no state of its own. Tab, book and "all" events go straight to the caller's callbacks,
 * and the caller supplies the list's scroll state.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderContent
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.view.HorizontalBookListView
import ru.calvovel.android.slider.view.SliderTitle

@Composable
fun SwitchableArtSlider(
    content: SwitchableArtSliderContent,
    title: String,
    subTitle: String?,
    onTabClick: (Long) -> Unit,
    onBookClick: ((ArtSliderTileItem) -> Unit)? = {},
    onBookLongClick: ((ArtSliderTileItem) -> Unit)? = {},
    onAllBooksClick: (Boolean) -> Unit,
    onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    lazyListState: LazyListState,
) {
    // Padding comes before background, so the 12dp bottom gap stays outside the accent colour,
    // while the later 16dp top padding sits inside the coloured area.
    Column(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .background(MaterialTheme.colorScheme.backgroundAccentNew)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title's "all" button always passes false, while the list below gets the same
        // callback directly.
        SliderTitle(
            title = title,
            onAllButtonClick = {
                onAllBooksClick(false)
            },
        )
        // With a null subTitle, both the text and its 6dp spacer are skipped.
        subTitle?.let {
            LitresSpacer(height = 6.dp)
            Text(
                text = it,
                modifier = Modifier
                    .padding(start = 16.dp),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyM
            )
        }
        LitresSpacer(height = 6.dp)
        ArtSliderTabs(content.tabs, onTabClick)
        // Title and subtitle are null here because the heading is drawn above, and a null
        // onBookLongClick makes long taps do nothing.
        HorizontalBookListView(
            title = null,
            subtitle = null,
            items = content.arts,
            onAllBooksClick = onAllBooksClick,
            onBookItemClick = onBookItemClick,
            onLongTap = { onBookLongClick?.invoke(it) },
            lazyListState = lazyListState,
        )
    }
}
