/*
 * Describes a modifier that attaches an optional OverscrollEffect's node to an m2_2 node. create
 * stores the effect's node in q without delegating. update first undelegates whatever q held, then
 * delegates to the new effect node only when that node is not yet attached. Equality and hash
 * follow the effect alone, with a null effect hashing to 0, so two elements wrapping equal effects
 * count as the same element.
 */
package androidx.compose.foundation

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class OverscrollEffectElement(@JvmField val b: OverscrollEffect?) : ModifierNodeElement<m2_2>() {

    override fun create(): m2_2 {
        val b = this.b
        val node = b?.node
        val overscrollNode = m2_2()
        overscrollNode.q = node
        return overscrollNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OverscrollEffectElement) {
            return false
        }
        if (this.b != other.b) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val b = this.b
        if (b != null) {
            return b.hashCode()
        }
        return 0
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "overscroll"
        properties["overscrollEffect"] = b
    }

    override fun update(node: m2_2) {
        var delegated: DelegatableNode? = null
        val b = this.b
        val effectNode: DelegatableNode? = b?.node
        val previous = node.q
        if (previous != null) {
            node.undelegate(previous)
        }
        node.q = effectNode
        if (effectNode != null) {
            val modifierNode = effectNode.node
            // Only delegate to the effect's node when it is not attached yet.
            if (modifierNode != null && !modifierNode.isAttached) {
                delegated = node.delegate(node.q!!)
            }
        }
        // q ends up holding the delegated node, or null when no delegation happened.
        node.q = delegated
    }
}
