/*
 * Modifier element that creates a StylusHandwritingNode carrying the slop-exceeded callback. When
 * an unequal element replaces it, update swaps in the new callback on the existing node, which
 * keeps the node and its state.
 */
package androidx.compose.foundation.text.handwriting

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class StylusHandwritingElement(
    val onHandwritingSlopExceeded: () -> Unit,
) : ModifierNodeElement<StylusHandwritingNode>() {
    override fun create(): StylusHandwritingNode = StylusHandwritingNode(onHandwritingSlopExceeded)

    override fun InspectorInfo.inspectableProperties() {
        name = "stylusHandwriting"
        properties["onHandwritingSlopExceeded"] = onHandwritingSlopExceeded
    }

    override fun update(node: StylusHandwritingNode) {
        node.onHandwritingSlopExceeded = onHandwritingSlopExceeded
    }

    /**
     * Equality is by callback identity, not structural equality, so two different lambdas with the
     * same body count as different elements.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is StylusHandwritingElement -> onHandwritingSlopExceeded === other.onHandwritingSlopExceeded
            else -> false
        }

    override fun hashCode(): Int = onHandwritingSlopExceeded.hashCode()
}
