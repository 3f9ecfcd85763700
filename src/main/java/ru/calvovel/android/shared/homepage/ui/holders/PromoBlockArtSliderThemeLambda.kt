/*
 * Wraps a promo slider holder's content in LitresTheme. When the composer reports no relevant
 * change it skips the body. Otherwise it opens an optional trace section and calls LitresTheme
 * with a remembered composable lambda built from ArtSliderThemeContent for the holder, then ends
 * the trace.
 */
package ru.calvovel.android.shared.homepage.ui.holders

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * Content of the promo block view, wrapped in the app theme.
 */
internal class PromoBlockArtSliderThemeLambda(
    private val holder: PromoBlockArtSliderViewHolder
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposition is skipped only when the changed flags show no new input and the composer
        // allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1475735923, changed, -1,
                    "ru.calvovel.android.shared.homepage.ui.holders.PromoBlockArtSliderViewHolder" +
                            ".<anonymous>.<anonymous> (PromoBlockArtSliderViewHolder.kt:33)"
                )
            }
            // Dark theme flag is left to its default value
            LitresTheme(
                false,
                rememberComposableLambda(-1479516895, true, ArtSliderThemeContent(holder), composer, 54),
                composer,
                48,
                1
            )
            // The trace is ended only while tracing is active, which keeps it paired with the
            // start.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
