/*
 * Records into shared state the largest height, in whole dp, that a composable has been laid out
 * with.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity

fun Modifier.heightListener(heightState: MutableState<Int>): Modifier = composed {
    val maxHeight = LocalDensity.current.let { density ->
        onGloballyPositioned { coordinates ->
            val height = coordinates.size.height.pxToDp(density).value.toInt()
            // Never lowers the value, so shrinking keeps the maximum.
            if (height > heightState.value) heightState.value = height
        }
    }

    maxHeight
}

/** Converts a pixel count to dp with the given density. */
internal fun Int.pxToDp(density: androidx.compose.ui.unit.Density): androidx.compose.ui.unit.Dp = with(density) { this@pxToDp.toDp() }
