/*
 * Shows a modal dialog for renaming a bookmark, starting from its current title. The typed name
 * and an error flag live in saveable state, so they survive recreation. Each edit updates both,
 * and a Done-enabled flag is derived from the name. Cancel and dismissal both call the close
 * callback, while Done passes the typed name and the unchanged target bookmark to the rename
 * callback. The dialog does not hide itself: it stays on screen for as long as the caller keeps
 * composing it.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ru.calvovel.android.design.R as design_R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

@Composable
fun BookmarkRenameDialogView(
    onCloseRenameDialogClicked: () -> Unit,
    onRenameBookmarkClicked: (String, BookmarkListItem) -> Unit,
    targetBookmark: BookmarkListItem
) {
    // Set from the title once, on first composition, and restored after recreation. If
    // targetBookmark changes while the dialog stays composed, the name is not reset.
    var bookmarkName by rememberSaveable { mutableStateOf(targetBookmark.title) }
    // Starts from the title's validity, so the error state and the max-length hint show before the
    // user types only when the title is invalid.
    var isShowEmptyNameError by rememberSaveable {
        mutableStateOf(
            targetBookmark.title.isEmpty() || targetBookmark.title.length > MAX_NAME_LENGTH
        )
    }
    // A back press or a tap outside the dialog calls the same close callback as Cancel.
    Dialog(
        onDismissRequest = onCloseRenameDialogClicked
    ) {
        // Recomputed only when the name changes, and stricter than the error flag. A name of three
        // spaces shows no error, since it is not empty and its length is 3, yet Done stays
        // disabled because the name is blank. A 101-character name both shows the error and
        // disables Done.
        val isDoneEnabled = remember(bookmarkName) {
            val isNameNotBlank = bookmarkName.isNotBlank()
            val isNameNotExceedMaxLength = bookmarkName.length <= MAX_NAME_LENGTH
            isNameNotBlank && isNameNotExceedMaxLength
        }
        // Two nested cards with no elevation and the same 16 dp corners. The outer card adds 24 dp
        // of padding on every side; the inner one adds 24 dp vertically and 16 dp horizontally.
        Card(
            shape = RoundedCornerShape(dialogCornerRadius),
            modifier = Modifier.padding(24.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Card(
                shape = RoundedCornerShape(dialogCornerRadius),
                modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                Column(
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 24.dp)
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp),
                        text = stringResource(id = design_R.string.dialog_title_edit_bookmark_name),
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(modifier = Modifier.size(height = 8.dp, width = 0.dp))
                    // Each edit sets the name and recomputes the error flag in the same callback,
                    // so the error state and the hint follow every keystroke. The hint always
                    // shows the max-length text formatted with 100, even when the error comes from
                    // an empty name.
                    OutlinedTextField(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        value = bookmarkName,
                        maxLines = 1,
                        isError = isShowEmptyNameError,
                        supportingText = {
                            if (isShowEmptyNameError) {
                                Text(
                                    text = stringResource(
                                        id = design_R.string.dialog_edit_bookmark_name_max_length,
                                        MAX_NAME_LENGTH
                                    )
                                )
                            }
                        },
                        onValueChange = { updatedValue ->
                            bookmarkName = updatedValue
                            isShowEmptyNameError =
                                updatedValue.isEmpty() || updatedValue.length > MAX_NAME_LENGTH
                        },
                        colors = OutlinedTextFieldDefaults.colors()
                    )
                    Spacer(modifier = Modifier.size(height = 8.dp, width = 0.dp))
                    Row(
                        modifier = Modifier
                            .align(Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextButton(
                            onClick = onCloseRenameDialogClicked
                        ) {
                            Text(
                                text = stringResource(id = design_R.string.cancel)
                            )
                        }
                        // Sends the raw typed text, untrimmed, together with the original
                        // bookmark. The caller must apply the rename and stop showing the dialog.
                        TextButton(
                            onClick = {
                                onRenameBookmarkClicked(
                                    bookmarkName,
                                    targetBookmark
                                )
                            },
                            enabled = isDoneEnabled
                        ) {
                            Text(
                                text = stringResource(id = design_R.string.done)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders only the dialog title inside a full-width card, without the field or the buttons.
 */
@Preview
@Composable
fun BookmarkRenameDialogViewPreview() {
    PreviewLitresTheme(true) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                text = stringResource(id = design_R.string.dialog_title_edit_bookmark_name),
                color = MaterialTheme.colorScheme.contentPrimary
            )
        }
    }
}

// Names longer than this disable Done (the compiled dialog content caps the field at 100).
private const val MAX_NAME_LENGTH = 100
/**
 * Corner radius shared by both nested cards.
 */
private val dialogCornerRadius = 16.dp
