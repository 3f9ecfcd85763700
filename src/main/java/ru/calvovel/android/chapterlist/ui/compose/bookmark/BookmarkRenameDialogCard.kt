/*
 * Wraps the bookmark rename dialog's body in a rounded Material 3 card. The card object itself can
 * be passed wherever a composable lambda with no arguments is expected. All five constructor
 * values go straight through to BookmarkRenameDialogContent. The card adds only size limits, a 16
 * dp corner shape and a test tag.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class BookmarkRenameDialogCard(
    private val nameState: MutableState<String>,
    private val errorState: MutableState<Boolean>,
    private val bookmark: BookmarkListItem,
    private val onDismiss: () -> Unit,
    private val onConfirm: (BookmarkListItem, String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Width is capped at 304 dp and height at 170 dp. wrapContentSize then lets the card
        // shrink to fit its content inside those caps.
        Card(
            modifier = Modifier
                .widthIn(max = 304.dp)
                .heightIn(max = 170.dp)
                .wrapContentSize()
                .testTag("BOOKMARK_RENAME_DIALOG_ROOT_TAG"),
            shape = RoundedCornerShape(16.dp),
            content = BookmarkRenameDialogContent(
                nameState = nameState,
                errorState = errorState,
                bookmark = bookmark,
                onDismiss = onDismiss,
                onConfirm = onConfirm
            )
        )
    }
}
