/*
 * Placement block that puts two placeables at given coordinates, mirrored for right-to-left
 * layouts; the trailing y is read from a shared Ref.IntRef when placement runs, so later writes to
 * it are seen.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

public class LeadingTrailingPlacementLambda(
    @JvmField val leading: Placeable,
    @JvmField val leadingX: Int,
    @JvmField val leadingY: Int,
    @JvmField val trailing: Placeable,
    @JvmField val trailingX: Int,
    @JvmField val trailingY: Ref.IntRef,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            leading.placeRelative(leadingX, leadingY)
            trailing.placeRelative(trailingX, trailingY.element)
        }
    }
}
