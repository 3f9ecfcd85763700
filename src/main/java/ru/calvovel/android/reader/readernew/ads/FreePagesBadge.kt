/*
 * Renders a small rounded, clickable badge from a nullable FreePagesIndicator state. When the
 * state is null, it emits only an empty box. Otherwise it shows the bare page count or a formatted
 * ad-free days string. The background is blue when the value is positive and red at zero or below.
 */
package ru.calvovel.android.reader.readernew.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun FreePagesBadge(
    state: State<FreePagesIndicator?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading state.value here ties this composable to the state, so each new indicator recomposes
    // the badge. On null, the Box still carries the caller's modifier before returning.
    val indicator = state.value ?: run {
        Box(modifier = modifier)
        return
    }

    val text = when (indicator.type) {
        FreePagesIndicator.Type.FREE_PAGES_LEFT -> {
            indicator.value.toString()
        }
        FreePagesIndicator.Type.ADS_FREE_DAYS -> {
            stringResource(R.string.toolbar_left_days_ads_free, indicator.value)
        }
    }

    // Example: 3 free pages gives blue, 0 gives red, whichever indicator type is shown.
    val bgColor = if (indicator.value > 0) {
        LitresColors.Blue100
    } else {
        LitresColors.Red100
    }

    val shape = RoundedCornerShape(3.dp)

    // Modifier order matters: clip comes first so the click ripple stays inside the rounded shape.
    // Padding comes after clickable so the padded area is part of the touch target.
    Box(
        modifier = modifier
            .clip(shape)
            .background(bgColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = LitresColors.White,
            style = LitresTextStyles.bodyM,
            fontWeight = FontWeight.Bold,
        )
    }
}
