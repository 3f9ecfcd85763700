package androidx.compose.foundation.text.input.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the node's second semantics coroutine and reports the action as handled.
 */
internal class TextFieldDecoratorSemanticsLaunch(val node: TextFieldDecoratorModifierNode) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val node = this.node
        // The launch in the node's scope is not awaited, so true is returned at once, before the
        // coroutine runs.
        node.coroutineScope.launch(
            block = `TextFieldDecoratorModifierNode$applySemantics$10$1`(node, null) as suspend CoroutineScope.() -> Unit
        )
        return true
    }
}

/** The library's private copy-text coroutine of the node's semantics (copies the selection), built by reflection. */
private fun `TextFieldDecoratorModifierNode$applySemantics$10$1`(node: TextFieldDecoratorModifierNode, completion: Continuation<*>?): Any =
    Class.forName("androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode\$applySemantics\$10\$1")
        .getDeclaredConstructor(TextFieldDecoratorModifierNode::class.java, Continuation::class.java)
        .apply { isAccessible = true }.newInstance(node, completion)
