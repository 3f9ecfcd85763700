/*
 * A Compose modifier element creates a SystemGestureExclusionNode and later hands it a new rect
 * provider b, which may be null. Because equality is the identity of b, passing a new lambda
 * instance causes an update even when it computes the same rect. The element is limited to API 29
 * and up.
 */
package androidx.compose.foundation

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

@RequiresApi(Build.VERSION_CODES.Q)
internal class SystemGestureExclusionElement(
    val b: ((LayoutCoordinates) -> Rect)?
) : ModifierNodeElement<SystemGestureExclusionNode>() {
    override fun create() = SystemGestureExclusionNode(b)

    override fun update(node: SystemGestureExclusionNode) {
        // A null provider is also passed through and replaces any earlier one.
        node.rect = b
    }

    /** Compare other SystemGestureExclusionElement only by the rect provider's identity. */
    override fun equals(other: Any?): Boolean {
        if (other !is SystemGestureExclusionElement) return false
        return this.b === other.b
    }

    /**
     * The hash agrees with equals: identical providers share a hash, and a null provider hashes to
     * 0.
     */
    override fun hashCode() = b.hashCode()

    override fun InspectorInfo.inspectableProperties() {
        name = "systemGestureExclusion"
        // A null provider is left out of the inspector properties.
        if (b != null) {
            properties["exclusion"] = b
        }
    }
}
