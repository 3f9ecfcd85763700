/*
 * A modifier element that builds an IndicationNode and delegates its work to a node made by the
 * factory c for the interaction source b. The created delegate is kept in the node's q field, so
 * that update can detach exactly that instance before attaching a fresh one. equals and hashCode
 * both use b and c, which lets Compose tell whether the element changed. Delegation goes through
 * reflection helpers because delegate and undelegate are protected on DelegatingNode.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class IndicationElement(
    val b: InteractionSource,
    val c: IndicationNodeFactory,
) : ModifierNodeElement<IndicationNode>() {

    override fun create(): IndicationNode {
        val instance: DelegatableNode = c.create(b)
        val node = IndicationNode()
        // q is set together with the delegation, so a later update knows which instance to detach.
        node.q = instance
        node.delegate(instance)
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is IndicationElement) {
            return false
        }

        val source1 = b
        val source2 = other.b

        if (source1 != source2) {
            return false
        }

        val factory1 = c
        val factory2 = other.c

        if (factory1 != factory2) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        val result = b.hashCode()
        // Combines the two fields with the usual multiplier of 31, matching equals, which compares
        // exactly these two fields.
        return result * 31 + c.hashCode()
    }

    override fun InspectorInfo.inspectableProperties() {
        val info = this
        info.name = "indication"
        val properties = info.properties
        properties.set("interactionSource", b)
        properties.set("indication", c)
    }

    override fun update(node: IndicationNode) {
        // update always makes a new delegate, even when b and c are unchanged.
        val instance: DelegatableNode = c.create(b)
        // The previous delegate in q is detached before q is overwritten, because after that no
        // reference to it remains here.
        node.undelegate(node.q)
        node.q = instance
        node.delegate(instance)
    }
}

/** DelegatingNode's protected delegate(node) on the indication node, by reflection. */
private fun IndicationNode.delegate(instance: DelegatableNode) {
    // getDeclaredMethod finds the protected method on DelegatingNode itself, and isAccessible lets
    // code outside that class invoke it.
    DelegatingNode::class.java.getDeclaredMethod("delegate", DelegatableNode::class.java)
        .apply { isAccessible = true }.invoke(this, instance)
}

/** DelegatingNode's protected undelegate(node) on the indication node, by reflection. */
private fun IndicationNode.undelegate(instance: DelegatableNode) {
    DelegatingNode::class.java.getDeclaredMethod("undelegate", DelegatableNode::class.java)
        .apply { isAccessible = true }.invoke(this, instance)
}
