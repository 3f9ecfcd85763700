package androidx.compose.foundation.lazy.layout

import androidx.compose.animation.ConcatHashHelpers
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class BeyondBoundsProviderElement(
    @JvmField val b: LazyLayoutBeyondBoundsState,
    @JvmField val c: LazyLayoutBeyondBoundsInfo,
    @JvmField val d: Boolean,
    @JvmField val e: Orientation,
) : ModifierNodeElement<LazyLayoutBeyondBoundsProviderModifierNode>() {
    override fun create() =
        LazyLayoutBeyondBoundsProviderModifierNode(
            b,
            c,
            d,
            e,
        )

    /**
     * Reuses the existing node instead of creating a new one, keeping its state across
     * recompositions.
     */
    override fun update(node: LazyLayoutBeyondBoundsProviderModifierNode) {
        node.update(b, c, d, e)
    }

    /**
     * Equality must cover all four fields so that update is skipped only when nothing the node
     * depends on has changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeyondBoundsProviderElement) return false

        if (b != other.b) return false
        if (c != other.c) return false
        if (d != other.d) return false
        if (e != other.e) return false

        return true
    }

    /**
     * Combines the four fields with multiplier 31 in the same order as equals, so equal elements
     * always hash equally.
     */
    override fun hashCode(): Int {
        val result = b.hashCode() * 31
        val combined = ConcatHashHelpers.b((c.hashCode() + result) * 31, 31, d)

        return e.hashCode() + combined
    }

    override fun InspectorInfo.inspectableProperties() {}
}
