/*
 * Restart lambda that calls ProfileImageEcom again with all of its captured arguments when Compose
 * recomposes its scope.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

class ImageComposableLambda(
    val text: String,
    val modifier: Modifier,
    val width: Float,
    val contentDescription: String,
    val height: Float,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter,
    val tint: Long,
    val startColor: Color?,
    val endColor: Color?,
    val label: String,
    val changedFlags: Int,
    val changedFlags2: Int,
    val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. changedFlags gets its lowest bit set before
     * updateChangedFlags, changedFlags2 goes through updateChangedFlags as it is, and flags is
     * passed straight on. The order is positional, with composer between label and the flags, so
     * it must follow ProfileImageEcom's parameter list.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ProfileImageEcom(
            text,
            modifier,
            width,
            contentDescription,
            height,
            contentScale,
            alpha,
            colorFilter,
            tint,
            startColor,
            endColor,
            label,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            updateChangedFlags(changedFlags2),
            flags
        )
    }
}
