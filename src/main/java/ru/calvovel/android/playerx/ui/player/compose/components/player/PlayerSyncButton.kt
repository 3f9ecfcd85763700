/*
 * Draws the player's pill-shaped sync button: a left slot and a fixed sync-lines icon sit in a
 * row, and the whole pill is one clickable, merged accessibility node. The left slot shows a
 * spinner while isSyncing is true and a headset icon in a filled circle otherwise. The preview
 * renders the idle, enabled state.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.playerx.R

/**
 * Clicks are gated only by isDisabled, so a tap while isSyncing is true still calls
 * onSyncButtonClicked unless the caller also sets isDisabled.
 */
@Composable
fun PlayerSyncButton(
    onSyncButtonClicked: () -> Unit,
    isDisabled: Boolean,
    isSyncing: Boolean
) {
    // Padding comes before clickable, so the touch and ripple area is inset 2dp on each side: 94 -
    // 4 = 90dp wide. The 40dp circle, 12dp spacer and 24dp default icon fill 76dp of that, and
    // Start arrangement leaves 14dp empty at the right.
    Row(
        modifier = Modifier
            .width(94.dp)
            .height(44.dp)
            .background(
                shape = RoundedCornerShape(30.dp),
                color = MaterialTheme.colorScheme.backgroundAccentNew
            )
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(30.dp),
                color = MaterialTheme.colorScheme.contentGray2
            )
            .padding(horizontal = 2.dp)
            .clickable(
                onClick = onSyncButtonClicked,
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                enabled = !isDisabled
            )
            // Merge the button's children into a single accessibility node
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner is 38dp against the 40dp circle, so while syncing the spacer and sync-lines
        // icon shift 2dp left. Height stays within the 44dp pill either way.
        if (isSyncing) {
            CircularProgressIndicator(
                modifier = Modifier.size(38.dp),
                color = LitresColors.SatGray80,
                trackColor = LitresColors.SatGray40,
                strokeWidth = 4.dp,
                strokeCap = StrokeCap.Round,
            )
        } else {
            // This text is the only label the merged node gets, so while syncing this code gives
            // the button no content description.
            val contentDescription =
                stringResource(id = ru.calvovel.android.strings.R.string.book_synced_with_text)
            // In a 44dp-high row, the 40dp circle leaves 2dp above and below, inside the 1dp
            // border.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(MaterialTheme.colorScheme.contentGray1, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_headset),
                    contentDescription = contentDescription,
                    tint = MaterialTheme.colorScheme.backgroundAccentNew,
                )
            }
        }
        // The spacer and the icon below render in both states, so only the left slot changes with
        // isSyncing.
        LitresSpacer(12.dp)
        // A null description keeps this decorative icon out of the merged accessibility label.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_sync_lines),
            tint = MaterialTheme.colorScheme.contentPrimary,
            contentDescription = null
        )
    }
}

/**
 * Uses only fixed, non-syncing arguments, so this preview never shows the spinner state.
 */
@Preview
@Composable
fun PlayerSyncButtonPreview() {
    PreviewLitresTheme {
        PlayerSyncButton(
            onSyncButtonClicked = {},
            isDisabled = false,
            isSyncing = false
        )
    }
}
