/*
 * Wraps the shared auto-bookmark confirmation dialog with the webtoon's localized message and
 * yes/no labels, and previews it with sample text.
 */
package ru.calvovel.android.webtoon.presentation.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.design.compose.components.ConfirmAutoBookmarkView
import ru.calvovel.android.strings.R

@Composable
fun WebtoonConfirmAutoBookmarkView(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onPositiveButtonClicked: () -> Unit,
    text: String?,
) {
    // A null text is formatted into the sync message as an empty string, so the dialog still shows
    // with its wording intact.
    ConfirmAutoBookmarkView(
        text = stringResource(R.string.autobookmark_text_sync_read, text ?: ""),
        yes = stringResource(R.string.sync_dialog_yes),
        no = stringResource(R.string.sync_dialog_no),
        modifier = modifier,
        onDismiss = onDismiss,
        onPositiveButtonClicked = onPositiveButtonClicked,
    )
}

@Preview
@Composable
fun WebtoonConfirmAutoBookmarkViewPreview() {
    // The sample text stands in for the device name that the message is formatted with.
    WebtoonConfirmAutoBookmarkView(
        onDismiss = {},
        onPositiveButtonClicked = {},
        text = "Iphone",
    )
}
