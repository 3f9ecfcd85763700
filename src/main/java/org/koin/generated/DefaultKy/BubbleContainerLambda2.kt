/*
 * Supplies a column body that shows an image from the given text, filling the available space over
 * a solid background color. Each invoke either skips or emits the image between optional trace
 * markers.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class BubbleContainerLambda2(
    private val text: String,
    private val backgroundColor: Color,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the masked change bits equal 0x10 and the composer allows skipping; e.g.
        // changed = 0x12 gives 0x12 and 0x51 = 0x10, so it skips, while changed = 0x11 gives 0x11
        // and the image is emitted.
        if ((changed and 0x00000051) == 0x00000010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace calls run only while tracing is active, bracketing the image emission.
            if (isTraceInProgress()) {
                traceEventStart(915429785, changed, -1, "sid.sdk.ui.base_components.elements.ShowFrontSide.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OfferMedium.kt:341)")
            }
            // Only the first three arguments are given; the default mask marks the rest as defaults
            AsyncImage(
                text,
                "",
                Modifier.fillMaxSize().background(backgroundColor),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                composer,
                0x00000030,
                0,
                0x00003FF8,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
