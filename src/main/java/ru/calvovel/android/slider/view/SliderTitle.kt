/*
 * Lays out a slider header row with a title of up to two lines that takes the leftover width,
 * followed by an optional "all" link. Both the title and the link call the same optional callback
 * when tapped. Test tags on the row and both texts let UI tests find them.
 */
package ru.calvovel.android.slider.view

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

import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun SliderTitle(
    title: String,
    onAllButtonClick: (() -> Unit)?,
    showAllButton: Boolean = true
) {
    Row(
        Modifier
            .testTag("HORIZONTAL_BOOK_LIST_VIEW_SLIDER_TITLE_ROOT_TAG")
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title whatever width the spacer and link leave, so long titles wrap
        // instead of pushing the link out. A tap on it does nothing when onAllButtonClick is null.
        Text(
            modifier = Modifier
                .testTag("HORIZONTAL_BOOK_LIST_VIEW_SLIDER_TITLE_TEXT")
                .weight(weight = 1f)
                .clickable { onAllButtonClick?.invoke() },
            text = title,
            color = MaterialTheme.colorScheme.contentPrimary,
            maxLines = 2,
            style = LitresTextStyles.title3
        )

        LitresSpacer(8.dp)

        if (showAllButton) {
            // If the link is requested but there is no callback, a 26dp spacer takes its place, so
            // the title keeps the same right margin. If showAllButton is false, only the 8dp
            // spacer follows the title.
            if (onAllButtonClick == null) {
                LitresSpacer(26.dp)
            } else {
                Text(
                    modifier = Modifier
                        .testTag("HORIZONTAL_BOOK_LIST_VIEW_SLIDER_TITLE_ALL_TEXT")
                        .clickable {
                            // Because this branch follows the null check on a read-only parameter,
                            // the callback can be called here without a safe call.
                            onAllButtonClick.invoke()
                        },
                    text = stringResource(R.string.all),
                    style = LitresTextStyles.bodyM.copy(
                        color = MaterialTheme.colorScheme.contentGray2,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}
