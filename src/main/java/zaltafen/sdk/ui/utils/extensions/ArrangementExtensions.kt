/*
 * Picks a Compose horizontal arrangement from the display: a composable check of aspect ratio,
 * font scale and density switches rows from fixed centred spacing to even spacing.
 */
package zaltafen.sdk.ui.utils.extensions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import dimens.SpacingDimens

/**
 * Can only be read during composition, because the check reads composition locals.
 */
internal val Arrangement.HorizontalArrangementFromDeviceSetup: Arrangement.Horizontal
    @Composable
    @JvmName("getHorizontalArrangementFromDeviceSetup")
    get() = if (isDeviceScreenScaleWasChanged)
        SpaceEvenly
    else
        spacedBy(SpacingDimens.spacing, Alignment.CenterHorizontally)

// True when the screen aspect ratio, font scale or display density points to an enlarged or unusual layout.
val isDeviceScreenScaleWasChanged: Boolean
    @Composable
    @JvmName("isDeviceScreenScaleWasChanged")
    get() = with(LocalContext.current.resources.displayMetrics) {
        val fontScale: Float = LocalDensity.current.fontScale
        val density: Float = LocalDensity.current.density
        // A portrait 1080x2400 screen gives 0.45, so the first clause holds; with font scale 1.3
        // the second holds too, but at font scale 1.0 and density 2.75 it fails.
        val aspectRation: Float = widthPixels / heightPixels.toFloat()
        (aspectRation < 0.85f || fontScale >= 2.0f && density >= 3.3f) &&
                (fontScale > 1.0f || density > 3.5f || aspectRation <= 0.44f)
    }
