/*
 * Draws a loading placeholder for the quiz block: a rounded gray box with a height set by whether
 * the device is a tablet, and a shimmer layer filling it.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.shared.homepage.ui.block.list.compose.flashShimmer

@Composable
internal fun QuizShimmerPlaceholder() {
    // Padding is applied before height, so it sits outside the box. The slot takes 442 + 16 + 16 =
    // 474.dp on tablets and 686 + 32 = 718.dp elsewhere.
    val quizHeight = if (LocalContext.current.isTablet()) 442.dp else 686.dp
    Box(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .height(quizHeight)
            .fillMaxWidth()
            .background(getContentGray5(MaterialTheme.colorScheme), RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The inner box is clipped to the same 12.dp corners before the shimmer is applied. This
        // keeps the flash inside the rounded background instead of drawing square corners over it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .flashShimmer(),
        )
    }
}
