/*
 * Passes a WindowInsets callback to its node on create and update. Equality compares the callback
 * by reference, so a new lambda instance counts as a change and leads to update.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/** Node element that hands the insets callback [b] to its node. */
private class InsetsCallbackElement(
    val b: WindowInsets.() -> Unit,
    val c: InspectorInfo.() -> Unit,
) : ModifierNodeElement<e0_2>() {
    override fun create(): e0_2 = e0_2(0).also { it.q = b }

    override fun update(node: e0_2) {
        node.q = b
    }

    override fun InspectorInfo.inspectableProperties() {
        c()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? InsetsCallbackElement ?: return false).b === b
    }

    override fun hashCode(): Int = b.hashCode()
}
