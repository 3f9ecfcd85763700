/*
 * Draws a full-width header row with a tinted back icon followed by a title. The caller supplies
 * the title text and the callback that runs when the icon is tapped. The row and both children
 * carry fixed test tags so UI tests can find them.
 */
package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.follows.feature.R

/**
 * Holds no state of its own, so it redraws only when the title or the callback changes.
 */
@Composable
internal fun FollowToolbar(
    onBackClicked: () -> Unit,
    title: String
) {
    // Pads 16dp on every side, puts a 32dp gap between icon and title, and centres both
    // vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .testTag("FOLLOW_PERSONS_LAYOUT_TOOLBAR_TAG"),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description comes from the shared strings module, so screen readers announce an up
        // action.
        ClickableIcon(
            modifier = Modifier.testTag("FOLLOW_PERSONS_LAYOUT_TOOLBAR_ICON_TAG"),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_back_from_follows),
            contentDescription = stringResource(id = ru.calvovel.android.strings.R.string.toolbar_up_button_action_content_description),
            tint = MaterialTheme.colorScheme.getContentPrimary(),
            onClick = onBackClicked,
        )

        // Keeps the title3 style but sets its line height to 24sp. No maxLines is set, so long
        // titles wrap.
        Text(
            modifier = Modifier.testTag("FOLLOW_PERSONS_LAYOUT_TOOLBAR_TEXT_TAG"),
            text = title,
            style = LitresTextStyles.title3.copy(
                lineHeight = 24.sp,
            ),
            color = MaterialTheme.colorScheme.getContentPrimary(),
        )
    }
}
