/*
 * Carries an alignment line and two Dp paddings into a layout modifier node: create copies them
 * into a new node, and update rewrites them on an existing one. Equality and hashing cover only
 * these three values and leave the inspector lambda out.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

/** Node element holding alignment line [b] and its two padding values [c] and [d]. */
private class AlignmentLinePaddingDpElement(
    val b: AlignmentLine,
    val c: Dp,
    val d: Dp,
    val e: (InspectorInfo) -> Unit,
) : ModifierNodeElement<d>() {
    init {
        // NaN passes, so Dp.Unspecified is allowed, while any negative value such as -1.dp throws
        // IllegalArgumentException when the element is constructed.
        require((c.value >= 0f || c.value.isNaN()) && (d.value >= 0f || d.value.isNaN())) {
            "Padding from alignment line must be a non-negative number"
        }
    }

    override fun create(): d =
        androidx.compose.foundation.layout.d().also {
            it.o = this.b
            it.p = this.c
            it.q = this.d
        }

    override fun update(node: d) {
        node.o = this.b
        node.p = this.c
        node.q = this.d
    }

    override fun InspectorInfo.inspectableProperties() {
        e(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? AlignmentLinePaddingDpElement ?: return false
        return b == otherModifier.b &&
            c == otherModifier.c &&
            d == otherModifier.d
    }

    override fun hashCode(): Int {
        var result = b.hashCode()
        result = 31 * result + c.hashCode()
        result = 31 * result + d.hashCode()
        return result
    }
}
