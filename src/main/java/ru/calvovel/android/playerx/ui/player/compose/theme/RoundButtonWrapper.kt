package ru.calvovel.android.playerx.ui.player.compose.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.buttonSecondaryBackground

/**
 * Round 40.dp frame of the player's toolbar buttons (a size in [modifier] wins). Clickable only
 * when [onClick] is given and [active]; an inactive button is dimmed. [hasActiveBackground] fills
 * the circle, as the menu button while its menu is open.
 */
@Composable
fun RoundButtonWrapper(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    active: Boolean = true,
    hasActiveBackground: Boolean = false,
    icon: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(
                if (hasActiveBackground) MaterialTheme.colorScheme.buttonSecondaryBackground else Color.Transparent,
            )
            .then(if (onClick != null) Modifier.clickable(enabled = active, onClick = onClick) else Modifier)
            .alpha(if (active) 1f else 0.4f),
        contentAlignment = Alignment.Center,
    ) {
        icon()
    }
}
