/*
 * Two composable read-only flags each decide from the current context's display metrics and the
 * local density whether the layout needs adjusting, and both cache the answer with remember. The
 * work is redone only when the context or density instance changes, and the flag is read back
 * through the remembered state's value. Both use the same width-to-height ratio, font scale and
 * density thresholds but join them differently.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

// Whether the screen ratio, font scale or density make the layout need adjusting.
val isDeviceScreenScaleWasChanged: Boolean
    @Composable
    get() {
        val context = LocalContext.current
        val density = LocalDensity.current

        // Remember the calculation result.
        return remember(context, density) {
            // The inner density below shadows the outer LocalDensity value and holds its numeric
            // density factor.
            val displayMetrics = context.resources.displayMetrics

            val fontScale = density.fontScale
            val density = density.density
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val screenRatio = (width.toFloat() / height.toFloat())

            // Example: 1080 by 2400 px gives a ratio of 0.45, below 0.85, so isBroken is true, but
            // with font scale 1.0 and density 2.75 cantRotate is false, so the flag is false.
            val isBroken = screenRatio < 0.85f
                    ||
                    (fontScale >= 2f && density >= 3.3f)

            val cantRotate = screenRatio <= 0.44f
                    ||
                    (fontScale > 1f || density > 3.5f)

            mutableStateOf(isBroken && cantRotate)
        }.value
    }

// Whether the font scale or density make the layout need adjusting.
val isDeviceScaleOrDensityWasChanged: Boolean
    @Composable
    get() {
        val context = LocalContext.current
        val density = LocalDensity.current

        // Remember the calculation result.
        return remember(context, density) {
            val displayMetrics = context.resources.displayMetrics

            val fontScale = density.fontScale
            val density = density.density
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val screenRatio = (width.toFloat() / height.toFloat())

            // This is the same test as the first flag without the ratio <= 0.44 alternative, so
            // only font scale above 1 or density above 3.5 can make it true.
            val isBroken =
                (screenRatio < 0.85f
                        ||
                        (fontScale >= 2f && density >= 3.3f))
                        &&
                        (fontScale > 1f || density > 3.5f)

            mutableStateOf(isBroken)
        }.value
    }
