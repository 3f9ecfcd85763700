/*
 * Shows a full-width offline banner: an icon, a message that there is no internet connection, and
 * a close button. It keeps no state of its own. Tapping close only calls closeOfflineModeView, so
 * the caller must stop composing this view for it to disappear.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R as StringsR

@Composable
fun PlayerOfflineModeView(closeOfflineModeView: () -> Unit) {
    // Order matters: the first vertical padding sits before background, so it acts as an outer
    // margin left uncolored. The padding after background insets the content inside the blue band.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .background(LitresColors.Blue20)
            .padding(horizontal = 12.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription makes accessibility services skip this icon, so the message
        // text alone carries the meaning.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_offline_mode),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentOnSecondary
        )
        LitresSpacer(width = 10.dp)
        // weight(1f) gives the text all width left by the icons, which pushes the close button to
        // the row's end despite Arrangement.Start.
        Text(
            text = stringResource(id = StringsR.string.offline_alert_no_internet_connection),
            modifier = Modifier.weight(1f),
            color = LitresColors.SatGray180,
            style = LitresTextStyles.capture.copy(
                fontWeight = FontWeight.Medium
            )
        )
        // This drawable comes from the playerx module's R, not the design R imported above.
        ClickableIcon(
            modifier = Modifier.size(16.dp),
            imageVector = ImageVector.vectorResource(id = ru.calvovel.android.playerx.R.drawable.ic_close),
            contentDescription = null,
            tint = LitresColors.SatGray180,
            onClick = closeOfflineModeView
        )
    }
}
