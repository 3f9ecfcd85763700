package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import ru.calvovel.android.core.models.StoryElement
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/** Text of a dialog text button in the primary content color. */
@Composable
internal fun RowScope.DialogActionButtonText(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.contentPrimary
    )
}

/**
 * Title of the story action button: the string resource if one is set,
 * otherwise the non-empty story title, otherwise the default title.
 */
@Composable
internal fun RowScope.StoryActionButtonContent(element: StoryElement) {
    val buttonTitleResource = element.buttonTitleResource
    // Resource ids of zero or below count as unset, so stringResource is only called for a
    // positive id.
    val resourceTitle = buttonTitleResource.takeIf { it > 0 }?.let { stringResource(it) }
    // An empty story title is treated like a missing one and falls through to the default title.
    val title = resourceTitle
        ?: element.title?.takeIf { it.isNotEmpty() }
        ?: stringResource(R.string.stories_open_additional_info_button_title)
    Text(
        text = title.uppercase(Locale.ROOT),
        fontSize = 15.sp
    )
}

/** Description and action button of the change plan offer tile. */
@Composable
internal fun ColumnScope.ChangePlanOfferTileContent(onChangePlanClick: () -> Unit) {
    Text(
        text = stringResource(R.string.change_subscription_plan_tile_description),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.capture
    )
    // The spacer takes the remaining column height with weight 1f, so the button sits at the
    // bottom of the tile below at least 8 dp of gap.
    LitresWeightSpacer(8.dp, 1f)
    LitresButton(
        type = ButtonType.Secondary,
        size = ButtonSize.S,
        text = stringResource(R.string.change_subscription_plan_tile_button_text),
        onClick = onChangePlanClick
    )
}
