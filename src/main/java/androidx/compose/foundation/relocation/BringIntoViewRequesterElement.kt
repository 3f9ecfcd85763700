/*
 * Modifier element that creates a BringIntoViewRequesterNode on first attach. On later updates it
 * passes the current requester into the existing node instead of making a new node. equals and
 * hashCode depend only on the requester, so Compose treats an element with an equal requester as
 * unchanged.
 */
package androidx.compose.foundation.relocation

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Element that supports bringing into view, backed by a [BringIntoViewRequester].
 */
internal class BringIntoViewRequesterElement(
    val requester: BringIntoViewRequester
) : ModifierNodeElement<BringIntoViewRequesterNode>() {

    override fun create(): BringIntoViewRequesterNode {
        return BringIntoViewRequesterNode(requester)
    }

    override fun update(node: BringIntoViewRequesterNode) {
        node.updateRequester(requester)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is BringIntoViewRequesterElement && requester == other.requester)
    }

    override fun hashCode(): Int {
        return requester.hashCode()
    }

    /**
     * These entries show the element's name and its requester in inspection tools.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "bringIntoViewRequester"
        properties["bringIntoViewRequester"] = requester
    }
}
