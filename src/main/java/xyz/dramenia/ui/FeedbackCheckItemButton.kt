/*
 * Draws one selectable option row: a full-width background whose selected look follows checked,
 * holding the check image and the option label. A click reports the option to the caller, which
 * keeps the checked state and passes it back in.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Option row of a check field: selection image and option label on the
 * options background. A click passes [option] to [itemCallback].
 */
@Composable
internal fun FeedbackCheckItemButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    option: CheckOption,
    itemCallback: (CheckOption) -> Unit,
) {
    // The 4dp top and bottom padding spaces consecutive rows apart.
    FeedbackOptionsItemBackground(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 4.dp,
                end = 0.dp,
                bottom = 4.dp
            )
            .clickableItem { itemCallback(option) },
        selected = checked,
    ) {
        // The label's text colour and style come from the shared feedback config.
        val theme = LocalFeedbackConfig.current
        FeedbackCheckItemImage(
            modifier = Modifier.padding(start = 8.dp),
            checked = checked,
        )

        FeedbackText(
            label = option.label,
            modifier = Modifier.padding(8.dp),
            textColor = theme.textColor(),
            style = theme.textStyle(),
        )
    }
}
