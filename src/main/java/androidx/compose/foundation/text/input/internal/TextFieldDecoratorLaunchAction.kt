/*
 * Starts the node's applySemantics coroutine in the node's coroutine scope and returns true at
 * once. launch does not wait, so true is reported before the coroutine has done any work.
 */
package androidx.compose.foundation.text.input.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the node's semantics coroutine and reports the action as handled.
 */
internal class TextFieldDecoratorLaunchAction(val node: TextFieldDecoratorModifierNode) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val node = this.node
        node.coroutineScope.launch(
            block = `TextFieldDecoratorModifierNode$applySemantics$9$1`(node, null) as suspend CoroutineScope.() -> Unit
        )
        return true
    }
}
