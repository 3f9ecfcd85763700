/*
 * Shows a short dialog that says a bookmark was added or removed, and closes it after one second
 * by calling onDialogClosed. The caller owns showDialog and must set it to false in that callback,
 * because the dialog stays on screen while the flag is true.
 */
package ru.calvovel.android.feature.pdfreader.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay

import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.strings.R

@Composable
internal fun PdfReaderBookmarkDialog(
    onDialogClosed: () -> Unit,
    showDialog: Boolean,
    isAutoBookmark: Boolean
) {
    // Close the dialog automatically one second after it is shown
    LaunchedEffect(key1 = showDialog) {
        // The effect restarts each time showDialog changes, so setting it to false cancels a
        // pending delay and onDialogClosed is not called a second time.
        if (showDialog) {
            delay(1.toDuration(DurationUnit.SECONDS))
            onDialogClosed()
        }
    }
    if (showDialog) {
        val bookmarkInfoText = stringResource(
            id = if (isAutoBookmark) R.string.reader_bookmark_added else R.string.reader_bookmark_removed
        )
        // When isAutoBookmark is true, the dialog uses the added text with an orange icon; when it
        // is false, it uses the removed text with a grey icon.
        val iconColor = if (isAutoBookmark) LitresColors.Orange100 else LitresColors.SatGray100
        Dialog(
            onDismissRequest = onDialogClosed
        ) {
            PdfReaderBookmarkDialogContent(
                tintColor = iconColor,
                message = bookmarkInfoText,
            )
        }
    }
}
