/*
 * Modifier element that creates a BringIntoViewResponderNode on first attach. On later updates it
 * assigns the current responder straight to the existing node. Equality and hash depend only on
 * the responder, so Compose skips the update when the responder is equal.
 */
package androidx.compose.foundation.relocation

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Element that supports bringing into view, backed by a [BringIntoViewResponder].
 */
internal class BringIntoViewResponderElement(
    val responder: BringIntoViewResponder
) : ModifierNodeElement<BringIntoViewResponderNode>() {
    override fun create(): BringIntoViewResponderNode {
        return BringIntoViewResponderNode(responder)
    }

    override fun update(node: BringIntoViewResponderNode) {
        node.responder = responder
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is BringIntoViewResponderElement && responder == other.responder)
    }

    override fun hashCode(): Int {
        return responder.hashCode()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "bringIntoViewResponder"
        // The property key here is "responder", which differs from the inspector name.
        properties["responder"] = responder
    }
}
