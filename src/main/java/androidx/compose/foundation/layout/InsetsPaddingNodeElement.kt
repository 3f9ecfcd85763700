package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class InsetsPaddingNodeElement(
    val b: WindowInsets,
    val c: Function1<InspectorInfo, Unit>
): ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node {
        val windowInsetsNode = j4_2()
        windowInsetsNode.q = b
        return windowInsetsNode
    }

    override fun update(node: Modifier.Node) {
        val insetNode = node as j4_2
        var insets = insetNode.q
        // Only differing insets are stored and invalidated, so an equal value triggers no
        // invalidation.
        if (this@InsetsPaddingNodeElement.b != insets) {
            insetNode.q = this@InsetsPaddingNodeElement.b
            insetNode.insetsInvalidated()
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        return c(this@inspectableProperties)
    }

    /**
     * Only b takes part in equality and hashing. c, the inspector lambda, is ignored, so a fresh
     * lambda alone does not force an update.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            (this === other) -> true
            (other !is InsetsPaddingNodeElement) -> false
            else -> (other.b == b)
        }
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }
}

/** The library's windowInsetsPadding node (InsetsPaddingModifierNode). */
private typealias j4_2 = InsetsPaddingModifierNode

/** A new padding node; its insets are set right after by the caller. */
private fun j4_2(): InsetsPaddingModifierNode = InsetsPaddingModifierNode(WindowInsets(0, 0, 0, 0))

/** InsetsPaddingModifierNode's private insets, by reflection. */
private var InsetsPaddingModifierNode.q: WindowInsets
    get() = InsetsPaddingModifierNode::class.java.getDeclaredField("insets").apply { isAccessible = true }.get(this) as WindowInsets
    set(value) {
        InsetsPaddingModifierNode::class.java.getDeclaredField("insets").apply { isAccessible = true }.set(this, value)
    }
