/*
 * Draws a 42 by 24 dp pill-shaped toggle whose 20 dp round thumb slides between start and end with
 * an animated offset. The caller owns the checked state: a click only reports the inverted value
 * through onCheckedChange, and the switch changes only once the caller passes the new checked
 * value back. Track and thumb colors come from the theme and change with checked.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.accentBlueSurface
import ru.calvovel.android.design.compose.color.buttonPrimaryBackground
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentOnAccent

@Composable
fun LitresSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The checked offset is 18 dp because the 42 dp track, minus 2 dp padding on each side and the
    // 20 dp thumb, leaves 18 dp of travel.
    val swipeThreshold by animateDpAsState(targetValue = if (checked) 18.dp else 0.dp)
    val containerColor =
        if (checked) MaterialTheme.colorScheme.buttonPrimaryBackground.copy(alpha = 0.5f) else MaterialTheme.colorScheme.contentGray4
    Box(
        modifier = modifier
            .size(width = 42.dp, height = 24.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(containerColor)
            .clickable { onCheckedChange?.invoke(!checked) }
    ) {
        val contentColor =
            if (checked) MaterialTheme.colorScheme.accentBlueSurface else MaterialTheme.colorScheme.contentOnAccent
        // Padding is applied before offset, so the thumb keeps a 2 dp inset at both ends of its
        // travel.
        Box(
            modifier = Modifier
                .padding(2.dp)
                .offset(x = swipeThreshold)
                .size(20.dp)
                .clip(CircleShape)
                .background(contentColor)
                .align(Alignment.CenterStart)
        )
    }
}
