/*
 * Memoizes the grid slots from slotsProducer and calls it again only when the constraints or the
 * density value differ from the previous call. The cache holds one entry, so alternating between
 * two inputs recomputes each time.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

internal class CachedLazyGridSlotsProvider(
    private val slotsProducer: (Density, Constraints) -> LazyGridSlots
) : LazyGridSlotsProvider {

    private var cachedSlots: LazyGridSlots? = null
    private var constraints: Constraints = Constraints()
    /**
     * Starts at 0f with cachedSlots null, so the first call always produces slots. Only
     * density.density is compared, so two Density values that differ only in other properties
     * share the cached slots.
     */
    private var density: Float = 0f

    override fun invoke(density: Density, constraints: Constraints): LazyGridSlots {
        val cachedSlots = cachedSlots
        return if (
            cachedSlots != null &&
            this.constraints == constraints &&
            this.density == density.density
        ) {
            cachedSlots
        } else {
            this.constraints = constraints
            this.density = density.density
            slotsProducer(density, constraints).also {
                this.cachedSlots = it
            }
        }
    }
}
