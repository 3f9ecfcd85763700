/*
 * Serves a node semantics action by launching the library's private coroutine on the text-field
 * node's scope with default start. It returns true immediately, so the action reports success
 * before the coroutine finishes. The coroutine block is built reflectively, with a null
 * continuation passed to its constructor.
 */
package androidx.compose.foundation.text.input.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextFieldSemanticsCallback(node: TextFieldDecoratorModifierNode) : Function0<Any?> {
    val node = node

    override fun invoke(): Any {
        node.coroutineScope.launch(
            block = TextFieldDecoratorModifierNodeApplySemanticsClosure12x1(node)
        )
        return true
    }
}

/** The library's private paste-text coroutine of the node's semantics, built by reflection. */
@Suppress("UNCHECKED_CAST")
private fun TextFieldDecoratorModifierNodeApplySemanticsClosure12x1(node: TextFieldDecoratorModifierNode): suspend CoroutineScope.() -> Unit =
    Class.forName("androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode\$applySemantics\$12\$1")
        .getDeclaredConstructor(TextFieldDecoratorModifierNode::class.java, Continuation::class.java)
        .apply { isAccessible = true }.newInstance(node, null) as suspend CoroutineScope.() -> Unit
