/*
 * Lays out a full-width box that anchors, at its top start, a canvas 165 dp tall and as wide as
 * the box; the caller's modifier applies only to the outer box, so the canvas keeps its fixed
 * height.
 */
package ru.calvovel.android.achievements.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AchievementsBottomBackground(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(165.dp)
        ) {
        }
    }
}
