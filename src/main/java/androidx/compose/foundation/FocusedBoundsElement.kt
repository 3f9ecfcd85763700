/*
 * Defines a modifier element that creates a FocusedBoundsObserverNode carrying onPositioned. When
 * the chain is rebuilt, Compose compares the new element with the old one and calls update on the
 * existing node only when they differ. In that case update replaces the callback while keeping the
 * same node.
 */
package androidx.compose.foundation

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Element to hook [Modifier.onFocusedBoundsChanged] into the modifier chain.
 *
 * @property onPositioned callback for when the focus changes.
 */
private class FocusedBoundsElement(
    val onPositioned: (LayoutCoordinates?) -> Unit
) : ModifierNodeElement<FocusedBoundsObserverNode>() {
    override fun create(): FocusedBoundsObserverNode = FocusedBoundsObserverNode(onPositioned)

    override fun update(node: FocusedBoundsObserverNode) {
        // Swapping the callback in place keeps the existing node and its state, instead of
        // discarding it and creating a new one.
        node.onPositioned = onPositioned
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "onFocusedBoundsChanged"
        properties["onPositioned"] = onPositioned
    }

    override fun hashCode(): Int = onPositioned.hashCode()

    override fun equals(other: Any?): Boolean {
        val otherElement = other as? FocusedBoundsElement ?: return false
        // Equality is by lambda identity, so a new lambda instance on recomposition makes the
        // elements unequal and triggers update. Equal elements share one lambda, so they have the
        // same hashCode.
        return onPositioned === otherElement.onPositioned
    }
}
