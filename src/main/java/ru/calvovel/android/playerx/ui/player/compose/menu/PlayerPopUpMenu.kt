/*
 * Renders the player's action menu in two forms. One is a modal bottom sheet with a close icon,
 * the book title, the author and a scrolling list of entries. The other is an anchored dropdown
 * popup whose entries can carry a small badge. Both forms take an immutable list of PlayerMenuItem
 * and a visible flag owned by the caller, and neither keeps its own open state, so the menu closes
 * only when the caller clears visible after onDismissRequest. The sheet's path runs from
 * PlayerMenuBottomSheet through PlayerMenuContent to PlayerMenuItemsView. In both forms a tap on
 * an entry runs the item's handler and then onDismissRequest.
 */
package ru.calvovel.android.playerx.ui.player.compose.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.player.shared.R

/**
 * Shows the menu as a full-width modal sheet, but only while visible is true. When visible is
 * false nothing is composed at all.
 */
@Composable
internal fun PlayerMenuBottomSheet(
    onDismissRequest: () -> Unit,
    bookTitle: String,
    authorName: String,
    items: ImmutableList<PlayerMenuItem>,
    visible: Boolean
) {
    // The sheet state and close callback are created inside this branch. When visible turns false
    // they leave composition with the sheet, so the next showing starts from a fresh state.
    if (visible) {
        // Skipping the partially expanded stop makes the sheet open straight to its full content
        // height instead of resting halfway.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // This callback is tied to this sheet state and is passed down only to the close icon.
        // Swipe and scrim dismissals call onDismissRequest directly instead.
        val onClose = rememberBottomSheetCloseClickCallback(
            sheetState = sheetState,
            onDismissRequest = onDismissRequest
        )

        // With no drag handle, the close icon in the content is the visible way to close the
        // sheet. Insets are limited to the bottom safe-drawing edge, so entries clear the
        // navigation bar while the top is left to the sheet's own layout.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = MaterialTheme.colorScheme.getBackgroundAccent(),
            scrimColor = LitresColors.Black.copy(alpha = 0.5f),
            dragHandle = null,
            contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
        ) {
            PlayerMenuContent(
                onDismissRequest = onDismissRequest,
                onClose = onClose,
                bookTitle = bookTitle,
                authorName = authorName,
                items = items
            )
        }
    }
}

/**
 * Preview of the sheet in dark theme with a single entry and visible forced on, so the sheet is
 * composed.
 */
@Preview
@Composable
fun PlayerMenuBottomSheetPreview() {
    PreviewLitresTheme(darkTheme = true) {
        PlayerMenuBottomSheet(
            onDismissRequest = {},
            bookTitle = "Book Title",
            authorName = "Author Name",
            items = listOf(
                PlayerMenuItem(
                    onItemClicked = {},
                    title = ru.calvovel.android.strings.R.string.book_fragment_about_book_title,
                    icon = ru.calvovel.android.player.shared.R.drawable.ic_bookmark_selected,
                ),
            ).toImmutableList(),
            visible = true
        )
    }
}

/**
 * Lays out the sheet body from top to bottom: close icon, title, author, then entries. It takes
 * both callbacks because the close icon uses onClose while the entries use onDismissRequest.
 */
@Composable
internal fun PlayerMenuContent(
    onDismissRequest: () -> Unit,
    onClose: () -> Unit,
    bookTitle: String,
    authorName: String,
    items: ImmutableList<PlayerMenuItem>
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .testTag("PLAYER_BOTTOM_SHEET_ROOT_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 6dp padding is applied after the 24dp size, so it falls inside that box and leaves
        // 12dp for the icon itself. Aligning to End pins the icon to the right edge of the column.
        ClickableIcon(
            modifier = Modifier
                .size(24.dp)
                .padding(6.dp)
                .align(Alignment.End),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_player),
            contentDescription = stringResource(id = ru.calvovel.android.strings.R.string.player_hide),
            tint = MaterialTheme.colorScheme.getContentOnSecondary(),
            onClick = onClose,
        )
        // Spacers set the vertical rhythm: 10dp under the close icon, 2dp between title and
        // author, and 24dp before the entries.
        LitresSpacer(10.dp)
        // The title is bold and carries a test tag so UI tests can find it. The author line below
        // has no tag.
        Text(
            text = bookTitle,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            modifier = Modifier.testTag("PLAYER_BOTTOM_SHEET_MENU_BOOK_NAME"),
            style = LitresTextStyles.bodyL,
            fontWeight = FontWeight.Bold
        )
        LitresSpacer(2.dp)
        Text(
            text = authorName,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyL,
        )
        LitresSpacer(24.dp)
        PlayerMenuItemsView(
            items = items,
            onDismissRequest = onDismissRequest
        )
    }
}

/**
 * Lists the sheet entries lazily. No keys are given, so entries are identified by position.
 */
@Composable
private fun PlayerMenuItemsView(items: ImmutableList<PlayerMenuItem>, onDismissRequest: () -> Unit) {
    LazyColumn(
        modifier = Modifier.testTag("PLAYER_BOTTOM_SHEET_MENU_ITEMS")
    ) {
        // Each entry runs its own handler first and then onDismissRequest, so every action also
        // closes the sheet. The icon's content description reuses the title string.
        items(items) { item ->
            DropdownMenuItem(
                text = {
                    Text(
                        text = stringResource(id = item.title),
                        color = MaterialTheme.colorScheme.getContentPrimary(),
                        style = LitresTextStyles.bodyL,
                    )
                },
                onClick = {
                    item.onItemClicked()
                    onDismissRequest()
                },
                leadingIcon = {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = item.icon),
                        contentDescription = stringResource(item.title),
                        tint = MaterialTheme.colorScheme.getContentPrimary()
                    )
                }
            )
        }
    }
}

/**
 * Shows the same kind of entries in a Material DropdownMenu whose expanded state is bound to
 * visible. Outside taps and back presses reach onDismissRequest. The menu is at least 320dp wide
 * and has a 4dp rounded background.
 */
@Composable
fun PlayerMenuPopUp(
    onDismissRequest: () -> Unit,
    items: ImmutableList<PlayerMenuItem>,
    visible: Boolean
) {
    DropdownMenu(
        expanded = visible,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(4.dp),
            )
            .widthIn(min = 320.dp),
    ) {
        // Every entry is composed at once rather than lazily. The title is bold here, unlike in
        // the sheet.
        items.forEach { item ->
            DropdownMenuItem(
                text = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = item.title),
                            color = MaterialTheme.colorScheme.getContentPrimary(),
                            style = LitresTextStyles.bodyL,
                            fontWeight = FontWeight.Bold
                        )
                        // The label is an optional string resource id. When it is null, neither
                        // the 8dp gap nor the badge is drawn, and the row holds only the title.
                        item.label?.let {
                            LitresSpacer(8.dp)
                            // The badge has a fixed size of 54 by 26dp whatever its text, with its
                            // text centred on a blue accent background.
                            Box(
                                modifier = Modifier
                                    .size(width = 54.dp, height = 26.dp)
                                    .background(
                                        color = MaterialTheme.colorScheme.getAccentBlueContent(),
                                        shape = RoundedCornerShape(8.dp),
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = stringResource(it),
                                    color = MaterialTheme.colorScheme.getContentGray5(),
                                    style = LitresTextStyles.capture,
                                )
                            }
                        }
                    }
                },
                onClick = {
                    item.onItemClicked()
                    onDismissRequest()
                },
                leadingIcon = {
                    Icon(imageVector = ImageVector.vectorResource(id = item.icon),
                    contentDescription = stringResource(item.title),
                    tint = MaterialTheme.colorScheme.getContentPrimary()
                )
                },
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                )
            )
        }
    }
}
