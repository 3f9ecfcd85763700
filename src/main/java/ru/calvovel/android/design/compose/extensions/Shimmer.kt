package ru.calvovel.android.design.compose.extensions

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import com.valentinilk.shimmer.shimmer as shimmerEffect
import ru.calvovel.android.design.compose.color.contentGray5

/**
 * A loading placeholder: the area is clipped to [shape], filled with the gray placeholder colour and
 * animated with the shimmer effect.
 */
fun Modifier.shimmer(shape: Shape): Modifier = composed {
    clip(shape).background(MaterialTheme.colorScheme.contentGray5).shimmerEffect()
}
