package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Equality and hash cover only b and c. Elements that differ only in d compare equal and keep the
 * existing node.
 */
internal class q(
    val b: Alignment,
    val c: Boolean,
    val d: InspectorInfo.() -> Unit
) : ModifierNodeElement<s>() {
    override fun create(): s {
        val node = s()
        node.o = b
        node.p = c
        return node
    }

    /**
     * This copies the same fields as create, so a reused node matches a freshly created one.
     */
    override fun update(node: s) {
        node.o = b
        node.p = c
    }

    override fun InspectorInfo.inspectableProperties() {
        d()
    }

    override fun hashCode(): Int {
        return b.hashCode() * 31 + c.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? q ?: return false
        return b == otherModifier.b &&
                c == otherModifier.c
    }
}
