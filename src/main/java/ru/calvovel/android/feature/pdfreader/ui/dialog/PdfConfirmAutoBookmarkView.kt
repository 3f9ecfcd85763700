/*
 * Shows the confirmation for updating the saved reading position by filling the shared
 * ConfirmAutoBookmarkView with the reader's position-update strings. The dismiss and confirm
 * callbacks pass straight through unchanged.
 */
package ru.calvovel.android.feature.pdfreader.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.calvovel.android.design.compose.components.ConfirmAutoBookmarkView
import ru.calvovel.android.strings.R

@Composable
internal fun PdfConfirmAutoBookmarkView(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onPositiveButtonClicked: () -> Unit
) {
    // The labels resolve through stringResource during composition, so they follow the current
    // locale.
    ConfirmAutoBookmarkView(
        text = stringResource(id = R.string.reader_position_update_info),
        yes = stringResource(id = R.string.reader_position_update_yes),
        no = stringResource(id = R.string.reader_position_update_no),
        modifier = modifier,
        onDismiss = onDismiss,
        onPositiveButtonClicked = onPositiveButtonClicked
    )
}

@Preview
@Composable
fun PdfConfirmAutoBookmarkViewPreview() {
    // Only the two required callbacks are given, as no-ops, so the preview uses the default
    // Modifier.
    PdfConfirmAutoBookmarkView(
        onDismiss = {},
        onPositiveButtonClicked = {}
    )
}
