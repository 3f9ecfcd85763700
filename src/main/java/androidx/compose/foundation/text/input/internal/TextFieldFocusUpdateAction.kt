package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Refreshes the window info and focus state, starting or cancelling the focus job.
 */
internal class TextFieldFocusUpdateAction(val node: TextFieldDecoratorModifierNode) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val localWindowInfo = LocalWindowInfo
        val node = this.node
        node.G = node.currentValueOf(localWindowInfo)
        node.s.isFocused = node.f()
        // At most one focus job exists. A new one starts only when focused with none running, and
        // losing focus cancels it and clears H so the next focus starts afresh.
        if (node.f() && node.H == null) {
            node.H = node.coroutineScope.launch(
                block = `TextFieldDecoratorModifierNode$onIsFocusedUpdated$1`(node, null) as suspend CoroutineScope.() -> Unit
            )
        } else if (!node.f()) {
            val job = node.H
            job?.cancel()
            node.H = null
        }
        return Unit
    }
}
