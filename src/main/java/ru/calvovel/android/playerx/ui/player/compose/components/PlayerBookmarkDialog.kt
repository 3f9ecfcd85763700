/*
 * Shows a short-lived, full-screen bookmark confirmation with an icon and a caption saying whether
 * a bookmark was added or removed. The caller owns visibility: it passes isVisible and should set
 * it to false when onDialogClosed fires. That callback fires either from the one-second timer or
 * from a dismiss request. A preview renders the removal state.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.delay
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.commons.R as CommonsR
import ru.calvovel.android.strings.R as StringsR

/**
 * Delay in milliseconds; as a public top-level constant it is visible outside this file.
 */
const val ONE_SECOND = 1000L

@Composable
fun PlayerBookmarkDialog(onDialogClosed: () -> Unit, isVisible: Boolean, isAdded: Boolean) {
    // Closes the dialog automatically one second after it is shown
    LaunchedEffect(isVisible) {
        // Keying the effect on isVisible restarts it whenever visibility changes. If visibility
        // turns false before the second is up, the pending delay is cancelled, so the callback
        // does not fire late.
        if (isVisible) {
            delay(ONE_SECOND)
            // This only notifies the caller; the dialog stays on screen until isVisible comes back
            // false.
            onDialogClosed.invoke()
        }
    }

    if (isVisible) {
        // Back presses and outside taps route to the same callback as the timer, so both ways of
        // closing are handled alike.
        Dialog(onDismissRequest = onDialogClosed) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("PLAYER_LAYOUT_PLAYER_BOOKMARK_DIALOG_TAG"),
                contentAlignment = Alignment.Center,
            ) {
                // Box draws the text over the 240 dp image, both centred; the text's 40 dp bottom
                // padding lifts it 20 dp above centre.
                Image(
                    imageVector = ImageVector.vectorResource(CommonsR.drawable.ic_bookmark_added_dialog),
                    contentDescription = stringResource(if (isAdded) StringsR.string.player_bookmark_added else StringsR.string.reader_bookmark_removed),
                    modifier = Modifier
                        .size(240.dp)
                        .testTag("PLAYER_LAYOUT_PLAYER_BOOKMARK_DIALOG_ICON_TAG")
                )
                // The text and the icon's content description follow isAdded; the icon always uses
                // the added variant, even for a removal.
                Text(
                    text = stringResource(if (isAdded) StringsR.string.player_bookmark_added else StringsR.string.reader_bookmark_removed),
                    modifier = Modifier
                        .padding(bottom = 40.dp)
                        .testTag("PLAYER_LAYOUT_PLAYER_BOOKMARK_DIALOG_TEXT_TAG"),
                    color = LitresColors.White,
                    textAlign = TextAlign.Center,
                    style = LitresTextStyles.title3,
                )
            }
        }
    }
}

@Preview
@Composable
fun PlayerBookmarkDialogPreview() {
    // With isAdded = false, the preview shows the removal caption over the added icon.
    PlayerBookmarkDialog(onDialogClosed = {}, isVisible = true, isAdded = false)
}
