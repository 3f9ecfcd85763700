/*
 * Draws one Material Tab per tab item and keeps the selection in a shared MutableIntState, which
 * each tab reads and writes. A tab counts as selected when its index equals that state's value.
 * The same file also holds ArtSliderBookOpenAction, a function object that forwards an art slider
 * tile click to the view model.
 */
package app.chapterlist.compose

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterCallback
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

@Composable
private fun BookmarkTabRenderer(
    tabs: List<BookmarkAndChapterTabItem>,
    callback: BookmarkAndChapterCallback,
    tabIndexState: MutableIntState,
) {
    // The list index is the tab index, so the order of tabs decides which index the callback and
    // the state receive.
    tabs.forEachIndexed { index, item ->
        val selected = index == tabIndexState.intValue
        Tab(
            modifier = Modifier
                .testTag(
                    tag = "BOOKMARK_AND_CHAPTER_TAB_LAYOUT_TAB_TAG",
                ),
            selected = selected,
            onClick = {
                callback.onBookmarkAndChapterTabSelected(
                    tabIndex = index
                )
                tabIndexState.intValue = index
            },
            text = {
                Text(
                    text = item.title,
                    fontWeight = if (selected) {
                        FontWeight.Medium
                    } else {
                        // A null weight leaves the Text on its style's default weight, so only the
                        // selected title is Medium.
                        null
                    },
                )
            }
        )
    }
}

/**
 * Can be passed wherever a (tile, position) callback is expected; it adds the home tab and content
 * block fixed at construction.
 */
internal class ArtSliderBookOpenAction(
    private val viewModel: ArtSliderHolderViewModel,
    private val homeTab: HomeTab,
    private val contentBlock: ContentBlockSlider,
) : (ArtSliderTileItem, Int) -> Unit {

    override fun invoke(item: ArtSliderTileItem, position: Int) {
        viewModel.openBook(item, position, homeTab, contentBlock)
    }
}
