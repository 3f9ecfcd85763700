package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

import ru.calvovel.android.chapterlist.R
import ru.calvovel.android.chapterlist.ui.compose.common.DropdownMenuTestTags
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The bookmarks tab: a progress indicator while loading, the empty view without bookmarks,
 * otherwise one row per bookmark.
 */
@Composable
fun BookmarksTabLayout(
    onRenameBookmarkOpenDialogClicked: (BookmarkListItem) -> Unit,
    onDeleteBookmarkClick: (BookmarkListItem) -> Unit,
    onBookmarkClicked: (BookmarkListItem) -> Unit,
    bookmarks: ImmutableList<BookmarkListItem>,
    isLoading: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag(BookmarkTabLayoutTestTags.BOOKMARK_TAB_LAYOUT_ROOT_TAG)
    ) {
        when {
            isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            bookmarks.isEmpty() -> EmptyBookmarkView()
            else -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(BookmarkTabLayoutTestTags.BOOKMARK_LIST_TAG)
            ) {
                items(bookmarks, key = { it.id }) { item ->
                    BookmarkItem(
                        bookmark = item,
                        onClick = onBookmarkClicked,
                        onRename = onRenameBookmarkOpenDialogClicked,
                        onDelete = onDeleteBookmarkClick,
                    )
                }
            }
        }
    }
}

/**
 * One bookmark: title and position; the menu offers rename and remove, each closing the menu
 * before reporting the bookmark.
 */
@Composable
fun BookmarkItem(
    bookmark: BookmarkListItem,
    onClick: (BookmarkListItem) -> Unit,
    onRename: (BookmarkListItem) -> Unit,
    onDelete: (BookmarkListItem) -> Unit,
) {
    val menuExpanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(bookmark) }
            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
            .testTag(BookmarkTabLayoutTestTags.BOOKMARK_ITEM_BOX_TAG),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .testTag(BookmarkTabLayoutTestTags.BOOKMARK_ITEM_COLUMN_TAG)
        ) {
            Text(
                modifier = Modifier.testTag(BookmarkTabLayoutTestTags.BOOKMARK_ITEM_TITLE_TEXT_TAG),
                text = bookmark.title,
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.bodyL,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                modifier = Modifier.testTag(BookmarkTabLayoutTestTags.BOOKMARK_ITEM_TIME_TEXT_TAG),
                text = formatBookmarkPosition(bookmark.positionInSeconds),
                color = getContentGray2(MaterialTheme.colorScheme),
                style = LitresTextStyles.bodyM,
            )
        }
        Box {
            IconButton(
                modifier = Modifier.testTag(BookmarkTabLayoutTestTags.BOOKMARK_ITEM_MENU_ICON_TAG),
                onClick = { menuExpanded.value = true },
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_triple_dot),
                    contentDescription = null,
                    tint = getContentGray2(MaterialTheme.colorScheme),
                )
            }
            DropdownMenu(
                modifier = Modifier.testTag(DropdownMenuTestTags.DROP_DOWN_MENU_TAG),
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false },
            ) {
                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringResource(id = ru.calvovel.android.strings.R.string.bookmark_menu_rename),
                            style = LitresTextStyles.bodyL,
                            color = MaterialTheme.colorScheme.getContentPrimary(),
                            modifier = Modifier.testTag(DropdownMenuTestTags.DROP_DOWN_MENU_RENAME_TEXT_TAG),
                        )
                    },
                    onClick = {
                        menuExpanded.value = false
                        onRename(bookmark)
                    },
                    leadingIcon = {
                        Icon(
                            modifier = Modifier.testTag(DropdownMenuTestTags.DROP_DOWN_MENU_RENAME_ICON_TAG),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_bookmark_rename),
                            contentDescription = null,
                        )
                    },
                )
                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringResource(id = ru.calvovel.android.strings.R.string.bookmark_menu_remove),
                            style = LitresTextStyles.bodyL,
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.testTag(DropdownMenuTestTags.DROP_DOWN_MENU_REMOVE_TEXT_TAG),
                        )
                    },
                    onClick = {
                        menuExpanded.value = false
                        onDelete(bookmark)
                    },
                    leadingIcon = {
                        Icon(
                            modifier = Modifier.testTag(DropdownMenuTestTags.DROP_DOWN_MENU_REMOVE_ICON_TAG),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_delete_bookmark),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.error,
                        )
                    },
                )
            }
        }
    }
}

/** Position as H:MM:SS, or MM:SS under an hour. */
private fun formatBookmarkPosition(positionInSeconds: Int): String {
    val hours = positionInSeconds / 3600
    val minutes = positionInSeconds % 3600 / 60
    val seconds = positionInSeconds % 60
    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}
