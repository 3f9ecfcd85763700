/*
 * Renders a Wink subscription advantage card inside CongratulationBlockView, with a
 * logo-and-status title and a body holding a description and an action button. isActive and
 * isPaused go to both parts. The title shows a status line only when the card is active: orange
 * paused text, or green activated text with a check icon. The body picks the button's style, size
 * and label from isActive, disables the button while paused, and adds an orange warning line below
 * it. The click callback receives the isActive value the button was drawn with, so the caller can
 * tell which label was tapped.
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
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
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.CongratulationBlockView
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.common.R

@Composable
fun WinkBlock(
    isActive: Boolean,
    isPaused: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The title lambda is passed by position after the named arguments. The trailing lambda is the
    // body, and because it has a ColumnScope receiver it can call the ColumnScope extension
    // WinkAdvantageBody.
    CongratulationBlockView(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        {
            WinkAdvantageTitle(
                isActive = isActive,
                isPaused = isPaused
            )
        }
    ) {
        WinkAdvantageBody(
            isActive = isActive,
            isPaused = isPaused,
            onClick = onClick
        )
    }
}

@Composable
private fun ColumnScope.WinkAdvantageBody(
    isActive: Boolean,
    isPaused: Boolean,
    onClick: (Boolean) -> Unit
) {
    // When active, the button is small, secondary and labelled with the paper offer link text.
    // When inactive, it is medium, primary and labelled with the activate text.
    val type =
        if (isActive) ButtonType.Secondary else ButtonType.Primary(false)
    val size =
        if (isActive) ButtonSize.S else ButtonSize.M
    val text =
        if (isActive) stringResource(id = R.string.subscription_paper_offer_link)
        else stringResource(id = R.string.wink_activate)

    Text(stringResource(id = R.string.wink_advantages_description), style = LitresTextStyles.bodyM)
    LitresSpacer(height = 16.dp)

    // enabled is false whenever isPaused is true, whatever isActive is. onClick passes along the
    // isActive captured in this composition.
    LitresButton(
        type = type,
        size = size,
        text = text,
        onClick = { onClick(isActive) },
        enabled = !isPaused
    )

    // Only isPaused is checked here, so a paused but inactive card still shows this warning.
    if (isPaused) {
        LitresSpacer(height = 16.dp)
        Text(
            text = stringResource(id = R.string.wink_prolong_subscription_to_watch_wink),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.accentOrangeContent
        )
    }
}

@Composable
private fun WinkAdvantageTitle(
    isActive: Boolean,
    isPaused: Boolean
) {
    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.wink_logo),
        contentDescription = null
    )
    // Inactive cards show only the logo, and isPaused has no effect on the title in that case.
    if (isActive) {
        val color = if (isPaused) MaterialTheme.colorScheme.accentOrangeContent else LitresColors.Green100
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = if (isPaused) stringResource(id = R.string.wink_paused)
                else stringResource(id = R.string.wink_activated_status),
                style = LitresTextStyles.capture,
                color = color,
                fontWeight = FontWeight.Bold
            )

            // For example, isActive=true and isPaused=false give green activated text plus a check
            // icon, while true/true gives orange paused text with no icon.
            if (isPaused.not()) {
                LitresSpacer(4.dp)
                Icon(
                    imageVector = Icons.Filled.Check,
                    modifier = Modifier
                        .size(16.dp),
                    tint = LitresColors.Green100,
                    contentDescription = null
                )
            }
        }
    }
}
