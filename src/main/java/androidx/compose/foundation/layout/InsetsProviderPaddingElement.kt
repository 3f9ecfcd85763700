/*
 * Modifier element that creates and updates an insets padding node driven by a provider function.
 * Equality and hashing use only the provider's identity and ignore inspectorAction.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class InsetsProviderPaddingElement(
    val inspectorAction: Function1<InspectorInfo, Unit>,
    val insetsProvider: Function1<WindowInsetsHolder, WindowInsets>,
) : ModifierNodeElement<g4_2>() {
    override fun create(): g4_2 {
        // The node starts from a default WindowInsets() before the provider is attached.
        val node = g4_2(WindowInsets())
        node.r = insetsProvider
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InsetsProviderPaddingElement) {
            return false
        }
        // Reference equality means a new provider lambda counts as a different element, which
        // leads to update.
        return insetsProvider === other.insetsProvider
    }

    override fun hashCode(): Int = insetsProvider.hashCode()

    override fun InspectorInfo.inspectableProperties() = inspectorAction(this)

    override fun update(node: g4_2) {
        val function1 = insetsProvider
        // A changed provider is always stored, but it is applied at once only when node.s is
        // non-null, and its result goes to node.update.
        if (node.r !== function1) {
            node.r = function1
            val wrapper = node.s
            if (wrapper != null) {
                node.update(function1.invoke(wrapper))
            }
        }
    }
}
