/*
 * Describes the focusable modifier as an element that builds a FocusableNode once and passes the
 * interaction source into it on later updates.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class FocusableElement(
    val interactionSource: MutableInteractionSource?
) : ModifierNodeElement<FocusableNode>() {

    override fun create(): FocusableNode = FocusableNode(interactionSource)

    override fun update(node: FocusableNode) {
        node.update(interactionSource)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "focusable"
        // enabled is always reported as true because this element carries no enabled flag.
        properties["enabled"] = true
        properties["interactionSource"] = interactionSource
    }

    /**
     * Equality rests on the interaction source alone, so an element with the same source counts as
     * unchanged and update is skipped, and hashCode matches this by hashing that field, or using 0
     * for null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusableElement) return false
        if (interactionSource != other.interactionSource) return false
        return true
    }

    override fun hashCode(): Int {
        return interactionSource?.hashCode() ?: 0
    }
}
