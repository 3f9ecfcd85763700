/*
 * Ignores both sizes and returns a 200 ms tween animating IntSize.
 */
package xyz.dramenia.ui

import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntSize

val TweenSpecProvider = { _: IntSize, _: IntSize ->
    tween<IntSize>(200)
}
