/*
 * Shows a yes/no alert dialog around a message. The confirm button calls onPositiveButtonClicked,
 * while the "no" button and a dismiss request both call onDismiss. The preview renders it with
 * fixed labels and empty callbacks.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.design.compose.components.ConfirmAutoBookmarkViewTestTags.CONFIRM_AUTO_BOOKMARK_ALERT_DIALOG_ROOT_TAG

@Composable
fun ConfirmAutoBookmarkView(
    text: String,
    yes: String,
    no: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onPositiveButtonClicked: () -> Unit
) {
    // The test tag is applied before wrapContentSize, so tests find the dialog through the
    // caller's modifier chain. The dialog then sizes to its content.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onPositiveButtonClicked) {
                Text(text = yes)
            }
        },
        modifier = modifier
            .testTag(CONFIRM_AUTO_BOOKMARK_ALERT_DIALOG_ROOT_TAG)
            .wrapContentSize(),
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // This button reuses onDismiss, so the caller cannot tell a "no" tap from a back
                // press or outside tap.
                Text(text = no)
            }
        },
        text = {
            Text(text = text)
        }
    )
}

@Preview
@Composable
fun ConfirmAutoBookmarkViewPreview() {
    ConfirmAutoBookmarkView(
        text = "Хотите на новую версию",
        yes = "Да",
        no = "Нет",
        modifier = Modifier,
        onDismiss = { },
        onPositiveButtonClicked = { }
    )
}
