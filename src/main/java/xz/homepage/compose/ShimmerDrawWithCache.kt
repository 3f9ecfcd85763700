/*
 * Builds the cached draw step for a shimmer. Inside the cache scope it creates one
 * ShimmerDrawWithContent holding both colours and the progress state, and returns that as the draw
 * result.
 */
package xz.homepage.compose

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

internal class ShimmerDrawWithCache(
    private val startColor: Color,
    private val endColor: Color,
    private val progress: State<Float>
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // Progress is read only when the content lambda runs at draw time, so each progress change
        // redraws without rebuilding this cache.
        return scope.onDrawWithContent(
            ShimmerDrawWithContent(startColor, endColor, progress)
        )
    }
}
