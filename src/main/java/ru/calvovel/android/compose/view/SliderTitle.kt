/*
 * Draws the header row of a horizontal book list. The row holds a title of up to two lines, an 8
 * dp gap, and then either a bold "all" link or a 26 dp blank. The title and the link both call the
 * same optional callback, so a null callback leaves the title tappable but inert and removes the
 * link.
 */
package ru.calvovel.android.compose.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun SliderTitle(title: String, onAllClick: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_SLIDER_TITLE_ROOT_TAG")
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f gives the title all width left over after the gap and the link, so a long
        // title wraps within its two lines instead of pushing the link out of the row.
        Text(
            modifier = Modifier
                .testTag("HORIZONTAL_BOOK_LIST_VIEW_SLIDER_TITLE_TEXT")
                .weight(1f)
                .clickable { onAllClick?.invoke() },
            text = title,
            color = MaterialTheme.colorScheme.contentPrimary,
            maxLines = 2,
            style = LitresTextStyles.title2
        )

        LitresSpacer(8.dp)

        // let returns the Unit from Text, which is never null, so the 26 dp spacer is drawn only
        // when onAllClick itself is null.
        onAllClick?.let { onClick ->
            Text(
                modifier = Modifier.testTag("HORIZONTAL_BOOK_LIST_VIEW_SLIDER_TITLE_ALL_TEXT")
                    .clickable { onClick() },
                text = stringResource(id = R.string.all),
                style = LitresTextStyles.bodyM.copy(
                    color = MaterialTheme.colorScheme.accentBlueContent,
                    fontWeight = FontWeight.Bold
                )
            )
        } ?: LitresSpacer(26.dp)
    }
}
