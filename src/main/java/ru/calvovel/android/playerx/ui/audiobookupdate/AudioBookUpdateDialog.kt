/*
 * Shows a dialog about an audiobook update with one confirm button. Confirming and dismissing both
 * call `onDismissRequest`, so the caller handles closing in one place.
 */
package ru.calvovel.android.playerx.ui.audiobookupdate

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.calvovel.android.design.compose.components.LitresTwoActionsDialog
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.strings.R

@Composable
fun AudioBookUpdateDialog(
    onDismissRequest: () -> Unit
) = LitresTwoActionsDialog(
    onDismissRequest = onDismissRequest,
    title = stringResource(R.string.audio_book_update_dialog_title),
    description = stringResource(R.string.audio_book_update_dialog_description),
    confirmButtonTextSecondary = null,
    confirmButtonText = stringResource(R.string.four_book_ok),
    onConfirmClick = onDismissRequest,
)

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun AudioBookUpdateDialogPreview() {
    // Rendered in both light and dark night modes through the two `@Preview` annotations, with a
    // no-op callback.
    PreviewLitresTheme {
        AudioBookUpdateDialog(onDismissRequest = {})
    }
}
