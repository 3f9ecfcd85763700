/*
 * Builds a full-width vertical menu of three tappable rows for a followed item: open its page,
 * toggle update notifications, and unfollow. FollowsMenuView picks each row's icon, label and
 * callback from its inputs and hands them to MenuActionView, which draws one row as an icon plus a
 * label with a ripple on tap. Only the middle row depends on updateEvent. Its label offers the
 * opposite of the current notification state. The preview renders both states one under the other.
 */
package ru.calvovel.android.follows.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.follows.feature.R
import ru.calvovel.android.follows.ui.model.UpdateEvent

/**
 * Holds no state of its own, so the caller owns the follow and notification state and must
 * recompose with a new updateEvent after a toggle for the middle row to change.
 */
@Composable
fun FollowsMenuView(
    modifier: Modifier = Modifier,
    updateEvent: UpdateEvent,
    goToClick: () -> Unit,
    onStopNotificationClick: () -> Unit,
    onTurnedOnNotificationClicked: () -> Unit,
    onUnfollowClicked: () -> Unit,
    isCard: Boolean,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LitresSpacer(8.dp)

        // isCard only swaps the label string: the icon and goToClick are the same in both
        // branches.
        if (isCard)
            MenuActionView(
                iconRes = R.drawable.ic_go_to_page,
                textRes = ru.calvovel.android.strings.R.string.follows_to_page_card,
                onClick = goToClick
            )
        else
            MenuActionView(
                iconRes = R.drawable.ic_go_to_page,
                textRes = ru.calvovel.android.strings.R.string.follows_to_page,
                onClick = goToClick
            )

        // These are declared without values so that the when below must assign all three in every
        // branch; adding an UpdateEvent entry without a branch leaves them unassigned and stops
        // compilation.
        val iconRes: Int
        val textRes: Int
        val onClick: () -> Unit

        when (updateEvent) {
            // NONE means updates are off, so the row offers turning them on and calls
            // onTurnedOnNotificationClicked.
            UpdateEvent.NONE -> {
                iconRes = R.drawable.ic_start_notification
                textRes = ru.calvovel.android.strings.R.string.follows_receive_notivications
                onClick = onTurnedOnNotificationClicked
            }
            // ALL means updates are on, so the row offers stopping them and calls
            // onStopNotificationClick.
            UpdateEvent.ALL -> {
                iconRes = R.drawable.ic_stop_notification
                textRes = ru.calvovel.android.strings.R.string.follows_stop_notifications
                onClick = onStopNotificationClick
            }
        }

        // Passing the bare Modifier is the same as leaving the default; the outer modifier is
        // applied only to the Column.
        MenuActionView(
            modifier = Modifier,
            iconRes = iconRes,
            textRes = textRes,
            onClick = onClick
        )

        MenuActionView(
            iconRes = R.drawable.ic_unfollow,
            textRes = ru.calvovel.android.strings.R.string.follows_unfollow,
            onClick = onUnfollowClicked
        )
    }
}

/**
 * The two previews cover both when branches and both isCard labels: a card with ALL and a non-card
 * with NONE.
 */
@Preview(showBackground = true)
@Composable
fun FollowsMenuViewPreview() {
    PreviewLitresTheme {
        Column {
            FollowsMenuView(
                updateEvent = UpdateEvent.ALL,
                goToClick = {},
                onStopNotificationClick = {},
                onTurnedOnNotificationClicked = {},
                onUnfollowClicked = {},
                isCard = true
            )
            LitresSpacer(height = 16.dp)
            FollowsMenuView(
                updateEvent = UpdateEvent.NONE,
                goToClick = {},
                onStopNotificationClick = {},
                onTurnedOnNotificationClicked = {},
                onUnfollowClicked = {},
                isCard = false
            )
        }
    }
}

@Composable
fun MenuActionView(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source, and its pressed and ripple state, survives
    // recomposition of the row.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding is applied after clickable, so the 12 dp above and below the content is part of the
    // tap and ripple area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            )
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = rememberVectorPainter(image = ImageVector.vectorResource(iconRes))
        // The icon has no content description because the text next to it already names the
        // action.
        Icon(
            painter = icon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentPrimary
        )

        LitresSpacer(width = 8.dp)

        Text(
            text = stringResource(id = textRes),
            style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.W500),
            color = MaterialTheme.colorScheme.contentPrimary
        )
    }
}
