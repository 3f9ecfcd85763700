package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Equality and hash cover only b and c. Elements that differ only in d compare equal and keep the
 * existing node.
 */
internal class BoxChildAlignmentElement(
    val b: Alignment,
    val c: Boolean,
    val d: InspectorInfo.() -> Unit
) : ModifierNodeElement<BoxChildAlignmentNode>() {
    override fun create(): BoxChildAlignmentNode {
        val node = BoxChildAlignmentNode()
        node.o = b
        node.p = c
        return node
    }

    /**
     * This copies the same fields as create, so a reused node matches a freshly created one.
     */
    override fun update(node: BoxChildAlignmentNode) {
        node.o = b
        node.p = c
    }

    override fun InspectorInfo.inspectableProperties() {
        d()
    }

    override fun hashCode(): Int {
        return b.hashCode() * 31 + c.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? BoxChildAlignmentElement ?: return false
        return b == otherModifier.b &&
                c == otherModifier.c
    }
}
