/*
 * transparentIfLoaded returns transparent when loaded, else the color with alpha set to 0.1.
 * transparentIfLoading returns transparent while loading, else the color unchanged.
 */
package zaltafen.sdk.ui.utils.extensions

import androidx.compose.ui.graphics.Color

fun Color.transparentIfLoaded(isLoaded: Boolean): Color {
    return if (isLoaded) {
        Color.Transparent
    } else {
        this.copy(alpha = 0.1f)
    }
}

fun Color.transparentIfLoading(isLoading: Boolean): Color {
    return if (isLoading) {
        Color.Transparent
    } else {
        this
    }
}
