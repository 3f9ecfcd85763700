/*
 * Draws a panel with a title bar, a close icon and two tabs, one for the chapter list and one for
 * the bookmark list. The caller supplies the data for both tabs and one callback object. The
 * composable keeps only which tab is selected, and passes every user action on through that
 * callback or the dismiss lambda. A bookmark rename dialog is drawn in the same box when the
 * bookmark data asks for it. The isFullscreen flag sets the panel's size, its bottom corners and
 * which lambda the close icon calls.
 */
package ru.calvovel.android.chapterlist.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkRenameDialogView
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarksTabLayout
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersTabLayout
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import app.chapterlist.compose.BookmarkTabItem
import kotlinx.collections.immutable.ImmutableMap

/**
 * Takes chaptersLoadingProgressState as a State rather than a plain map. This function never reads
 * it and only hands it to ChaptersTabLayout, so progress updates do not make this function read
 * the map.
 */
@Composable
fun BookmarkAndChapterTabContentView(
    onDismissBottomSheetClicked: () -> Unit,
    bookmarksData: BookmarksTabLayoutData,
    callback: BookmarkAndChapterCallback,
    chaptersData: ChaptersTabLayoutData,
    chaptersLoadingProgressState: State<ImmutableMap<Long, Float>>,
    isFullscreen: Boolean,
    title: String,
) {
    // The order here sets the tab indices: 0 is the table of contents and 1 is bookmarks. The when
    // block below depends on this order, so reordering these entries swaps which content each tab
    // shows.
    val titles = listOf(
        stringResource(R.string.player_navigation_table_of_content),
        stringResource(R.string.player_navigation_bookmarks)
    )

    // Built once, when this composable first enters composition, and kept across recompositions.
    // Its order follows titles.
    val tabs: List<BookmarkTabItem> = remember { titles.map { BookmarkTabItem(it) } }

    // Holds the selected tab index and starts at 0, the chapters tab. The state lives only in this
    // composition; the caller never sees it and cannot set it.
    var tabState by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier
            .wrapContentSize()
            .testTag("BOOKMARK_AND_CHAPTER_TAB_LAYOUT_ROOT_TAG"),
        contentAlignment = Alignment.Center,
    ) {
        // The dialog appears only when both conditions hold. If the visible flag is true but there
        // is no target bookmark, nothing is drawn.
        if (bookmarksData.targetBookmark != null && bookmarksData.isRenameBookmarkDialogVisible) {
            BookmarkRenameDialogView(
                onCloseRenameDialogClicked = callback.onCloseRenameDialogClick,
                onRenameBookmarkClicked = callback.onRenameBookmarkClicked,
                targetBookmark = bookmarksData.targetBookmark
            )
        }

        // When fullscreen, the panel fills all the space it is given. Otherwise heightIn and
        // widthIn come first, so fillMaxSize can only grow to 640 by 400 dp. The background is
        // applied before the top padding, so that 10 dp gap takes the panel colour inside the
        // rounded shape. The bottom corners are square in fullscreen and rounded by 12 dp
        // otherwise.
        Column(
            modifier = (
                if (isFullscreen) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier
                        .heightIn(max = bottomSheetRoundedMaxHeight)
                        .widthIn(max = bottomSheetRoundedWidth)
                        .fillMaxSize()
                }
                ).background(
                MaterialTheme.colorScheme.backgroundAccent,
                RoundedCornerShape(
                    topStart = bottomSheetCorners,
                    topEnd = bottomSheetCorners,
                    bottomStart = if (isFullscreen) 0.dp else bottomSheetCorners,
                    bottomEnd = if (isFullscreen) 0.dp else bottomSheetCorners
                )
            )
                .padding(top = 10.dp)
        ) {
            // A 50 dp header row. The spacer at the start sits opposite the close icon, so the
            // centred title stays near the middle. The title is the only weighted child, so it
            // takes all the width left over whatever its weight value is, and it is cut to one
            // line with an ellipsis.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                LitresSpacer(20.dp)
                Text(
                    modifier = Modifier.weight(6f),
                    text = title,
                    style = LitresTextStyles.bodyL,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontWeight = FontWeight.Bold
                )
                // The icon's size reuses bottomSheetCorners, 12 dp. In fullscreen a tap calls
                // onDismissBottomSheetClicked; otherwise it calls the callback's close handler for
                // this screen.
                ClickableIcon(
                    modifier = Modifier
                        .size(bottomSheetCorners)
                        .testTag("BOOKMARK_AND_CHAPTER_TAB_LAYOUT_CLOSE_BTN"),
                    imageVector = ImageVector.vectorResource(id = ru.calvovel.android.player.shared.R.drawable.ic_close_player),
                    contentDescription = stringResource(R.string.reader_label_close),
                    tint = MaterialTheme.colorScheme.contentGray3,
                    onClick = if (isFullscreen) onDismissBottomSheetClicked else callback.onCloseBookmarkAndChapterTabScreenClicked,
                )
            }

            // A tab click only writes tabState. That recomposition moves the TabRow indicator and
            // picks the content in the when block below. Each tab is inset at the bottom by
            // bottomLineHeight.
            TabRow(
                selectedTabIndex = tabState,
                containerColor = MaterialTheme.colorScheme.backgroundAccent,
                contentColor = MaterialTheme.colorScheme.accentBlueContent,
                tabs = {
                    tabs.forEachIndexed { currentIndex, item ->
                        Tab(
                            modifier = Modifier
                                .padding(bottom = bottomLineHeight)
                                .background(color = MaterialTheme.colorScheme.backgroundAccent),
                            selected = currentIndex == tabState,
                            onClick = { tabState = currentIndex },
                        ) {
                            // The selected tab's label uses the primary content colour and the
                            // other tab uses the secondary colour. This is recomputed on every
                            // recomposition that follows a change of tabState.
                            val textColor = if (currentIndex == tabState) {
                                MaterialTheme.colorScheme.contentPrimary
                            } else {
                                MaterialTheme.colorScheme.contentSecondary
                            }
                            Text(
                                color = textColor,
                                modifier = Modifier.padding(
                                    top = tabVerticalPadding,
                                    start = tabHorizontalPadding,
                                    end = tabHorizontalPadding,
                                ),
                                text = item.title,
                                style = LitresTextStyles.bodyL,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            )

            // Index 0 shows chapters. The else branch catches every other index, so with two tabs
            // index 1 shows bookmarks. A third tab would also land here unless a branch is added
            // for it.
            when (tabState) {
                0 -> ChaptersTabLayout(
                    isLoading = chaptersData.isLoading,
                    chapters = chaptersData.chapters,
                    chaptersLoadingProgressState = chaptersLoadingProgressState,
                    onChapterClick = callback.onChapterClick,
                    onActionClick = callback.onChapterActionClick,
                    onDownloadWholeBookClicked = callback.onDownloadWholeBookClicked,
                    onCancelDownloadWholeBookClicked = callback.onCancelDownloadWholeBookClicked,
                    onLearnMoreAboutDraftClicked = callback.onLearnMoreAboutDraftClicked,
                    indexToScroll = chaptersData.indexToScroll,
                    draft = chaptersData.draftChapterData,
                    moreAboutDraftRes = chaptersData.moreAboutDraftRes

                )

                else -> BookmarksTabLayout(
                    onRenameBookmarkOpenDialogClicked = callback.onRenameBookmarkOpenDialogClicked,
                    onDeleteBookmarkClick = callback.onDeleteBookmarkClicked,
                    onBookmarkClicked = callback.onBookmarkClicked,
                    bookmarks = bookmarksData.bookmarks,
                    isLoading = bookmarksData.isLoading
                )
            }
        }
    }
}

/**
 * Padding between each tab label and the tab's edges, used at the start, end and top of the label
 * text.
 */
private val tabHorizontalPadding = 5.dp
private val tabVerticalPadding = 5.dp
/**
 * Bottom inset applied to each tab inside the TabRow.
 */
private val bottomLineHeight = 2.dp
/**
 * Height cap for the panel when it is not fullscreen.
 */
private val bottomSheetRoundedMaxHeight = 640.dp
/**
 * Width cap for the panel when it is not fullscreen; together with the height cap it bounds the
 * panel to at most 400 by 640 dp.
 */
private val bottomSheetRoundedWidth = 400.dp
/**
 * Used both as the corner radius of the panel and as the size of the close icon, so changing it
 * changes both.
 */
private val bottomSheetCorners = 12.dp
