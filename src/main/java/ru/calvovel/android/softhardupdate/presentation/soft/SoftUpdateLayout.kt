/*
 * Renders the soft update prompt from a SoftUpdateUiState.Content and a SoftUpdateCallback.
 * SoftUpdateLayout picks a container by device type, a Dialog or a ModalBottomSheet, and both host
 * the same SoftUpdateLayoutContent, so image, text and buttons match across form factors. The
 * dialog sends close events straight to callback.onCloseClick. The sheet routes them through a
 * wrapper built from its sheet state, which its dismiss request and the close icon share. The
 * action block reports the primary action through callback.onActionClick.
 */
package ru.calvovel.android.softhardupdate.presentation.soft

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateActionBlock
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateImage
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateTextBock

@Composable
internal fun SoftUpdateLayout(
    callback: SoftUpdateCallback,
    uiState: SoftUpdateUiState.Content,
) {
    // Tablets show a dialog, phones a bottom sheet
    if (LocalContext.current.isTablet()) {
        SoftUpdateDialog(
            callback = callback,
            content = uiState,
        )
    } else {
        SoftUpdateBottomSheet(
            callback = callback,
            content = uiState,
        )
    }
}

@Composable
private fun SoftUpdateDialog(
    callback: SoftUpdateCallback,
    content: SoftUpdateUiState.Content,
) {
    // Back presses and outside taps call onCloseClick directly, the same handler the close icon
    // receives below.
    Dialog(
        onDismissRequest = callback.onCloseClick,
        properties =
            DialogProperties(
                usePlatformDefaultWidth = false,
            ),
    ) {
        Surface {
            SoftUpdateLayoutContent(
                content = content,
                callback = callback,
                onCloseClick = callback.onCloseClick,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SoftUpdateBottomSheet(
    callback: SoftUpdateCallback,
    content: SoftUpdateUiState.Content,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // One remembered handler serves both the sheet's dismiss request and the close icon, so
    // swipe-down, scrim tap and the icon take the same path tied to sheetState.
    val onCloseClick =
        rememberBottomSheetCloseClickCallback(
            sheetState = sheetState,
            onDismissRequest = callback.onCloseClick,
        )
    ModalBottomSheet(
        onDismissRequest = onCloseClick,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null,
        shape =
            RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
            ),
    ) {
        SoftUpdateLayoutContent(
            content = content,
            callback = callback,
            onCloseClick = onCloseClick,
        )
    }
}

@Composable
internal fun SoftUpdateLayoutContent(
    content: SoftUpdateUiState.Content,
    callback: SoftUpdateCallback,
    onCloseClick: () -> Unit,
) {
    Box(
        modifier = Modifier.Companion.fillMaxWidth(),
    ) {
        Column(
            modifier =
                Modifier.Companion
                    .align(Alignment.Center)
                    .widthIn(max = 376.dp)
                    .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Together with the 32dp column padding, this spacer places the image 64dp below the
            // top of the column.
            LitresSpacer(32.dp)
            SoftHardUpdateImage()
            LitresSpacer(32.dp)
            SoftHardUpdateTextBock(
                title = content.title,
                description = content.description,
            )
            LitresSpacer(32.dp)
            // Only a primary click handler is wired, forwarding the action to
            // callback.onActionClick; secondaryAction is passed with no handler of its own from
            // this method.
            SoftHardUpdateActionBlock(
                primaryAction = content.primaryAction,
                secondaryAction = content.secondaryAction,
                onPrimaryClick = callback.onActionClick,
            )
        }
        // Declared after the Column so it draws above it inside the Box, pinned to the top-end
        // corner whatever the centered column's width.
        CloseIcon(
            onCloseClick = onCloseClick,
        )
    }
}

@Composable
private fun BoxScope.CloseIcon(onCloseClick: () -> Unit) {
    IconButton(
        onClick = onCloseClick,
        modifier =
            Modifier.Companion
                .align(Alignment.Companion.TopEnd)
                .padding(16.dp),
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentSecondary,
        )
    }
}

/**
 * Four previews cover light and dark themes on the default device and a tablet in portrait and
 * landscape, using stub callbacks so clicks do nothing.
 */
@Suppress("MagicNumber")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(device = "spec:parent=pixel_tablet,orientation=portrait")
@Preview(device = "spec:parent=pixel_tablet,orientation=landscape")
@Composable
fun SoftUpdateLayoutPreview() {
    PreviewLitresTheme {
        SoftUpdateLayout(
            callback = SoftUpdateCallback.stubForPreview(),
            uiState =
                SoftUpdateUiState.Content(
                    title = "testAppName",
                    description = "testAppName.testAppName.testAppName",
                    primaryAction =
                        SoftHardUpdateActionDomain.Update(
                            text = "testAppName",
                        ),
                    secondaryAction =
                        SoftHardUpdateActionDomain.Close(
                            text = "testAppName",
                        ),
                ),
        )
    }
}
