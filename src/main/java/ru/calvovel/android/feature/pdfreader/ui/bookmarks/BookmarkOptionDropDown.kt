/*
 * Shows a small menu with a title, a close button and a delete action for a bookmark.
 * BookmarkOptionsDropdown puts BookmarkOptionContent inside a DropdownMenu, while the preview
 * draws the content alone. The caller owns the visibility state: nothing here sets it to false, so
 * onClose must do that for the menu to go away. The close button and dismissal only call onClose,
 * while the delete row calls onClose and then onDelete.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.feature.pdfreader.R
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarkOptionDropDownTestTags.BOOKMARK_OPTION_DROPDOWN_ROOT_TAG

@Composable
fun BookmarkOptionsDropdown(
    onDelete: () -> Unit,
    isVisible: State<Boolean>,
    onClose: () -> Unit,
) {
    // The menu is composed only while the flag is true, so expanded always gets true here. Reading
    // isVisible.value during composition makes this function recompose when the state changes.
    if (isVisible.value) {
        DropdownMenu(
            expanded = isVisible.value,
            onDismissRequest = { onClose() },
            modifier = Modifier.testTag(BOOKMARK_OPTION_DROPDOWN_ROOT_TAG)
                .width(dimensionResource(id = R.dimen.short_click_popup_width))
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(4.dp))
                .offset(y = (-8).dp),
            content = {
                BookmarkOptionContent(onDelete, onClose)
            }
        )
    }
}

@Preview
@Composable
fun BookmarkOptionsPopupPreview() {
    // Only the content is drawn because a DropdownMenu needs an expanded state and an anchor. The
    // callbacks are empty, so taps do nothing in the preview.
    BookmarkOptionContent(onDelete = { }, onClose = { })
}

/**
 * Lays out a header row with the title and a close button, then a divider, then one clickable
 * delete row. The dropdown and the preview both use it.
 */
@Composable
internal fun BookmarkOptionContent(
    onDelete: () -> Unit,
    onClose: () -> Unit,
) {
    Box(
        Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.surface,
            ),
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.bookmark_dialog_title),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    style = LitresTextStyles.bodyM
                )

                // Calls only onClose, so closing through this button leaves the bookmark
                // untouched.
                IconButton(
                    onClick = { onClose() },
                    content = {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                        )
                    }
                )
            }

            HorizontalDivider(color = MaterialTheme.colorScheme.contentGray5)

            // Padding comes before clickable, so the touch area sits inside the 16 dp side insets
            // and the 12 dp top inset. A click closes the menu first and then runs onDelete.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .clickable(
                        onClick = {
                            onClose()
                            onDelete()
                        }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_delete_selection),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.contentGray2
                )

                // Leaves 8 dp between the 20 dp delete icon and its label.
                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = stringResource(id = R.string.bookmark_delete_option),
                    color = MaterialTheme.colorScheme.contentGray2,
                    style = LitresTextStyles.bodyM
                )
            }
        }
    }
}
