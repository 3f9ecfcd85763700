/*
 * A modifier element that creates and refreshes an ExcludeInsetsNode holding insets and a size
 * provider. create builds a fresh node whose excluded insets start as WindowInsets(). update
 * writes new values only when the insets differ or the provider is a different instance. It then
 * recomputes the excluded insets from what ancestors consumed and asks for a remeasure. equals and
 * hashCode use the same two fields, so a new lambda instance counts as a change.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Element that creates and updates an [ExcludeInsetsNode] for the given
 * [insets] and size provider.
 */
internal class WindowInsetsSizeElement(
    val insets: WindowInsets,
    val inspectorBlock: (InspectorInfo) -> Unit,
    private val sizeProvider:
        (insets: WindowInsets, layoutDirection: LayoutDirection, density: Density) -> Int
) : ModifierNodeElement<ExcludeInsetsNode>() {
    override fun create(): ExcludeInsetsNode {
        val node = ExcludeInsetsNode(0)
        node.insets = insets
        node.sizeProvider = sizeProvider
        node.excludedInsets = WindowInsets()
        return node
    }

    override fun InspectorInfo.inspectableProperties() {
        // Inspector output comes entirely from the supplied block.
        inspectorBlock(this)
    }

    override fun update(node: ExcludeInsetsNode) {
        if (
            node.insets != insets ||
            node.sizeProvider !== sizeProvider
        ) {
            node.insets = this.insets
            node.sizeProvider = this.sizeProvider
            // Only the part of insets that ancestors have not consumed is kept; e.g. a 48 px
            // bottom inset with 48 px consumed above leaves 0.
            node.excludedInsets = insets.exclude(node.ancestorConsumedInsets)
            // Without this call, the node would keep the size it measured with the old insets.
            node.invalidateMeasurement()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowInsetsSizeElement) return false

        // The provider is compared by identity, so two equal-looking lambdas still count as
        // different.
        return insets == other.insets &&
            sizeProvider === other.sizeProvider
    }

    override fun hashCode(): Int {
        var result = insets.hashCode()
        // Combines the same two fields that equals compares, so equal elements hash the same.
        result = 31 * result + sizeProvider.hashCode()
        return result
    }
}
