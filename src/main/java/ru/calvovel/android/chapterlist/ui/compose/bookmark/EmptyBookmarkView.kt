/*
 * Shows the empty state of the bookmarks list: a bookmark icon above a short, centered message,
 * stacked in a full-width column. Both the icon and the text carry test tags so UI tests can find
 * them. Their colors come from the current Material color scheme through the design system's color
 * helpers. A preview function renders the same view with no parameters.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.player.shared.R

@Composable
fun EmptyBookmarkView() {
    // The column spans the full width but takes only the height of its children, plus 30 dp of
    // padding above and below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null content description, accessibility services do not announce the icon.
        Icon(
            modifier = Modifier
                .size(32.dp)
                .testTag("BOOKMARK_TAB_LAYOUT_EMPTY_BOOKMARK_ICON_TAG"),
            imageVector = ImageVector.vectorResource(R.drawable.ic_bookmark),
            contentDescription = null,
            tint = getContentGray2(MaterialTheme.colorScheme),
        )
        LitresSpacer(height = 4.dp)
        // Width is capped at 160 dp, so a longer message wraps onto several centered lines.
        Text(
            modifier = Modifier
                .widthIn(max = 160.dp)
                .testTag("BOOKMARK_TAB_LAYOUT_EMPTY_BOOKMARK_TEXT_TAG"),
            text = stringResource(id = ru.calvovel.android.strings.R.string.player_bookmark_list_empty_state),
            color = getContentPrimary(MaterialTheme.colorScheme),
            style = LitresTextStyles.bodyM,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun EmptyBookmarkViewPreview() {
    EmptyBookmarkView()
}
