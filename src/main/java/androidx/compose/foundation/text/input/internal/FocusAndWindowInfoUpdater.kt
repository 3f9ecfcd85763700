/*
 * Refreshes the node's window info from the composition local and copies the result of f() onto
 * the node's shared state. It then keeps at most one focus coroutine in H: one is launched when
 * f() is true and H is empty.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusAndWindowInfoUpdater(val node: TextFieldDecoratorModifierNode) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        node.G = node.currentValueOf(LocalWindowInfo)
        node.s.isFocused = node.f()
        // Start the focus coroutine once when focused, cancel it when focus is lost.
        if (node.f() && node.H == null) {
            node.H = node.coroutineScope.launch(
                block = `TextFieldDecoratorModifierNode$onIsFocusedUpdated$1`(node, null)
                    as suspend CoroutineScope.() -> Unit,
            )
        } else if (!node.f()) {
            node.H?.cancel()
            // Clearing H lets the next focus gain launch a fresh coroutine.
            node.H = null
        }
    }
}
