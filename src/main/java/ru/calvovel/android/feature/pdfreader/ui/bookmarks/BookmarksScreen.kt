/*
 * Builds the PDF reader's bookmark list screen with Jetpack Compose. BookmarksScreen loads a Koin
 * module, gets a view model for the given book id, collects its bookmark list as lifecycle-aware
 * state and passes it, with callbacks, to BookmarkLayout. BookmarkLayout shows either an
 * empty-state text or a lazy list of BookmarkItem cards under a top bar. Each card reports taps
 * and delete requests upward through lambdas and holds no bookmark data of its own. A tap hands
 * the bookmark's page to sendResultForScreen and then closes the screen.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.utils.sendResultForScreen
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.feature.pdfreader.R
import ru.calvovel.android.feature.pdfreader.di.pdfBookmarkListModule

/**
 * One bookmark card showing a 1-based page label, the formatted update text and an options button
 * that opens a dropdown with a delete action.
 */
@Composable
fun BookmarkItem(
    bookmark: PdfBookmarkUI,
    onItemClick: (PdfBookmarkUI) -> Unit,
    onDeleteClick: (PdfBookmarkUI) -> Unit
) {
    // Per-card flag for the options dropdown. The button sets it to true and the dropdown's
    // onClose sets it back. The MutableState itself is passed on so the dropdown can read it.
    val showMenu = remember { mutableStateOf(false) }
    // Padding comes before shadow and background, so the shadow and the surface fill sit inside
    // the 12/6 dp margins. The whole inset card is clickable and reports this bookmark.
    Box(
        modifier = Modifier
            .testTag("BOOKMARKS_SCREEN_ITEM_TAG")
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .shadow(2.dp, RoundedCornerShape(4.dp), spotColor = MaterialTheme.colorScheme.contentPrimary, ambientColor = MaterialTheme.colorScheme.contentPrimary)
            .background(MaterialTheme.colorScheme.surface)
            .clickable { onItemClick.invoke(bookmark) }
    ) {
        Row(modifier = Modifier
            .padding(vertical = 12.dp)
            .padding(start = 16.dp)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically){
            // Weight 1f gives the text column all width left over after the options button, so the
            // button stays at the row's end.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        modifier = Modifier
                            .testTag("BOOKMARKS_SCREEN_IMAGE_TAG")
                            .size(16.dp),
                        painter = painterResource(R.drawable.ic_bookmark_small_orange),
                        contentDescription = null
                    )

                    Spacer(Modifier.width(8.dp))

                    // The stored page is 0-based and shown 1-based: page 0 becomes the page label
                    // followed by " 1", and page 4 becomes the label followed by " 5".
                    Text(
                        modifier = Modifier.testTag("BOOKMARKS_SCREEN_TITLE_TAG"),
                        color = MaterialTheme.colorScheme.contentPrimary,
                        text = stringResource(R.string.page) + " " + (bookmark.page + 1),
                        style = LitresTextStyles.bodyM
                    )
                }
                // The last-update text is shown as already formatted by PdfBookmarkUI and cut off
                // after two lines.
                Text(modifier = Modifier
                    .testTag("BOOKMARKS_SCREEN_DESCRIPTION_TAG")
                    .padding(top = 10.dp),
                    color = MaterialTheme.colorScheme.contentGray3,
                    text = bookmark.lastUpdateFormatted,
                    maxLines = 2,
                    style = LitresTextStyles.bodyM)
            }
            // The button and its dropdown share this box, so the menu is laid out next to the
            // button rather than the whole card.
            Box {
                IconButton(
                    onClick = { showMenu.value = true },
                    modifier = Modifier.testTag("BOOKMARKS_SCREEN_OPTIONS_BTN_TAG")
                ) {
                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                }
                // The delete lambda closes over this card's bookmark, so the shared onDeleteClick
                // callback learns which item was chosen.
                BookmarkOptionsDropdown(onDelete = { onDeleteClick(bookmark) }, isVisible = showMenu, onClose = { showMenu.value = false })
            }
        }
    }
}

/**
 * Lazily lays out one BookmarkItem per element, in list order, on the surface colour. Every item
 * receives the same two callbacks.
 */
@Composable
fun BookmarkList(bookmarks: ImmutableList<PdfBookmarkUI>, onItemClick: (PdfBookmarkUI) -> Unit, onDeleteClick: (PdfBookmarkUI) -> Unit) {
    LazyColumn(modifier = Modifier
        .testTag("BOOKMARKS_SCREEN_LIST_TAG")
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.surface)) {
        items(bookmarks){ bookmark ->
            BookmarkItem(bookmark, onItemClick, onDeleteClick)
        }
    }
}

/**
 * Preview of the empty state: an empty list makes BookmarkLayout show EmptyView instead of the
 * list.
 */
@Preview
@Composable
fun BookmarkScreenEmptyListPreview() {
    BookmarkLayout(
        bookmarks = persistentListOf(),
        onDeleteClick = {},
        onItemClick = {},
        onBackClick = {}
    )
}

@Preview
@Composable
fun BookmarkScreenListPreview() {
    // Two sample entries, enough to preview a list of several cards.
    val bookmarks = persistentListOf(
        PdfBookmarkUI(1, "1", "1", 1, 1),
        PdfBookmarkUI(2, "2", "2", 2, 2)
    )
    BookmarkLayout(
        bookmarks = bookmarks,
        onDeleteClick = {},
        onItemClick = {},
        onBackClick = {}
    )
}

/**
 * Entry point that wires BookmarkLayout to the view model and to navigation.
 */
@Composable
fun BookmarksScreen(bookId: Long,
                    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Registers pdfBookmarkListModule while this composable is in composition and unloads it once
    // it is forgotten. Its definitions are therefore in place when koinViewModel resolves on the
    // next line.
    rememberKoinModules(unloadOnForgotten = true) { listOf(pdfBookmarkListModule) }
    // The book id is passed as a Koin parameter, so the view model is created for this book.
    val viewModel: BookmarkListViewModel = koinViewModel(parameters = { parametersOf(bookId) })
    // Collection runs only while the lifecycle is at least STARTED. The empty initial value makes
    // the empty view show until the first emission.
    val bookmarks by viewModel.bookmarks.collectAsStateWithLifecycle(initialValue = persistentListOf())
    // Delete goes to markToDelete. An item tap sends the 0-based page under "PAGE_NAVIGATE_ARG"
    // before popping the back stack, so the result is set before the screen closes.
    BookmarkLayout(
        bookmarks = bookmarks,
        onDeleteClick = viewModel::markToDelete,
        onItemClick = {
            composeFeatureNavigator.sendResultForScreen("PAGE_NAVIGATE_ARG", it.page)
            composeFeatureNavigator.popBackStackOrClose()
        },
        onBackClick = {
            composeFeatureNavigator.popBackStackOrClose()
        }
    )
}

/**
 * Centered empty-state message. The caller passes the Scaffold padding in through modifier.
 */
@Composable
fun EmptyView(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        color = MaterialTheme.colorScheme.contentGray2,
        text = stringResource(R.string.bookmarks_item_empty_state),
        style = LitresTextStyles.bodyL,
        textAlign = TextAlign.Center
    )
}

@Composable
fun BookmarkLayout(
    bookmarks: ImmutableList<PdfBookmarkUI>,
    onDeleteClick: (PdfBookmarkUI) -> Unit,
    onItemClick: (PdfBookmarkUI) -> Unit,
    onBackClick: () -> Unit
) {
    // BookmarkTopAppBarContent(onBackClick) returns a composable lambda, and the trailing () calls
    // it inside topBar. The status bar inset is applied before the Scaffold's own padding.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .testTag("BOOKMARKS_SCREEN_ROOT_TAG"),
        containerColor = MaterialTheme.colorScheme.surface,
        topBar = {
            BookmarkTopAppBarContent(onBackClick)()
        }
    ) { paddingValues ->
        if (bookmarks.isEmpty()) {
            // Both the empty view and the list apply the Scaffold padding.
            EmptyView(modifier = Modifier.padding(paddingValues))
        } else {
            // Wrapping the list in a padded Box keeps its first item below the top bar rather than
            // underneath it.
            Box(modifier = Modifier.padding(paddingValues)) {
                BookmarkList(bookmarks, onItemClick, onDeleteClick)
            }
        }
    }
}
