/*
 * Modifier element with no parameters that creates a HandwritingHandlerNode and has nothing to
 * update.
 */
package androidx.compose.foundation.text.handwriting

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class HandwritingHandlerElement : ModifierNodeElement<HandwritingHandlerNode>() {
    override fun create(): HandwritingHandlerNode = HandwritingHandlerNode()

    override fun update(node: HandwritingHandlerNode) {}

    override fun InspectorInfo.inspectableProperties() {
        name = "handwritingHandler"
    }

    /**
     * All instances are equal and share hash code 0, so this element alone never causes the node
     * to be updated or recreated.
     */
    override fun equals(other: Any?) = other is HandwritingHandlerElement

    override fun hashCode() = 0
}
