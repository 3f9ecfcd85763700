/*
 * Modifier element that holds an IntrinsicSize and a flag and copies both into a p2_2 node, on
 * create and again on update. equals and hashCode use only these two values. Elements that differ
 * only in the inspector lambda d therefore compare equal.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class IntrinsicWidthSizeElement(
    @JvmField val b: IntrinsicSize,
    @JvmField val c: Boolean,
    @JvmField val d: (InspectorInfo) -> Unit
) : ModifierNodeElement<p2_2>() {

    override fun create(): p2_2 {
        val node = p2_2()
        node.o = this.b
        node.p = this.c
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            val element = other as? IntrinsicWidthSizeElement
            if (element == null || this.b != element.b || this.c != element.c) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, which keeps the two methods
        // consistent.
        return this.c.hashCode() + (this.b.hashCode() * 31)
    }

    override fun InspectorInfo.inspectableProperties() {
        d.invoke(this)
    }

    override fun update(node: p2_2) {
        node.o = this.b
        node.p = this.c
    }
}
