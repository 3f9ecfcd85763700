/*
 * Singleton modifier element that creates s3_2 nodes and carries no parameters, so update does
 * nothing.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal object RecalculateWindowInsetsNodeElement : ModifierNodeElement<s3_2>() {
    override fun create() = s3_2()

    override fun update(node: s3_2) = Unit

    override fun InspectorInfo.inspectableProperties() {
        name = "recalculateWindowInsets"
    }

    /**
     * The constant hash fits identity equality because only one instance exists.
     */
    override fun hashCode() = 0
    override fun equals(other: Any?) = other === this
}
