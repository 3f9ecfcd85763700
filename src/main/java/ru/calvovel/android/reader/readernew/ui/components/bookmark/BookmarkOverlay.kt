/*
 * Shows a short-lived bookmark confirmation dialog, a tinted bookmark image with a centred title,
 * while the caller's dialogVisibility flag is true. The caller owns that flag: the composable
 * never hides itself and only asks to be closed through onDialogClosed, either after one second or
 * when the dialog is dismissed. bookmarkSelected picks both the added or removed text and the tint
 * colour.
 */
package ru.calvovel.android.reader.readernew.ui.components.bookmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.delay
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import kotlin.time.Duration.Companion.seconds

@Composable
internal fun BookmarkOverlay(
    onDialogClosed: () -> Unit,
    dialogVisibility: Boolean,
    bookmarkSelected: Boolean
) {
    // Keyed on dialogVisibility, so each time it turns true a new one-second timer starts. If the
    // flag turns false sooner, the coroutine is cancelled and onDialogClosed is not called a
    // second time.
    LaunchedEffect(dialogVisibility) {
        if (dialogVisibility) {
            delay(1.seconds)
            onDialogClosed()
        }
    }

    if (dialogVisibility) {
        // Both branches are read on every recomposition, so flipping bookmarkSelected while the
        // dialog is open updates the text and tint in place.
        val title = if (bookmarkSelected) {
            stringResource(id = R.string.reader_bookmark_added)
        } else {
            stringResource(id = R.string.reader_bookmark_removed)
        }

        val bgColor = if (bookmarkSelected) {
            LitresColors.Orange100
        } else {
            LitresColors.SatGray100
        }
        // Dismissing by back press or an outside tap uses the same callback as the timer, so the
        // caller gets one close path.
        Dialog(
            onDismissRequest = onDialogClosed
        ) {
            Box(
                Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The title doubles as the image's content description for accessibility services.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_bookmark_added_dialog),
                    contentDescription = title,
                    modifier = Modifier.size(240.dp),
                    colorFilter = ColorFilter.tint(bgColor)
                )
                // Both children are centred in the Box, so the text is drawn over the image, and
                // the 40dp bottom padding raises it above the exact centre.
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = 40.dp),
                    color = LitresColors.White,
                    style = LitresTextStyles.title3,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
