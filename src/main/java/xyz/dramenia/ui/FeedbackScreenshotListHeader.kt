/*
 * Shows a centered hint above the screenshot list that gives the current count of screenshots. It
 * shows nothing while the list is empty. Because the list is a SnapshotStateList, adding or
 * removing items recomposes the header.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.ixrenia.sdk.R

@Composable
fun FeedbackScreenshotListHeader(screenshots: SnapshotStateList<ImageData>) {
    if (screenshots.isNotEmpty()) {
        // The string resource gets the count and a fixed "3" as its two format arguments, both as
        // strings.
        FeedbackText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            text = stringResource(R.string.feedback_screenshots_count_hint, screenshots.size.toString(), "3"),
            variableFont = LocalFeedbackConfig.current.hintFont,
            color = LocalFeedbackConfig.current.textColor,
            textAlign = TextAlign.Center,
        )
    }
}
