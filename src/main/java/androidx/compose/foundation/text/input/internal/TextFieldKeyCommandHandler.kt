/*
 * Turns a key command into a coroutine launched on the text-field node's scope, which runs the
 * library's clipboard key-command handler for that command, and returns Unit at once. The
 * handler's suspending block is built by reflectively constructing the library's coroutine class
 * with a null continuation.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.KeyCommand
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class TextFieldKeyCommandHandler(node: TextFieldDecoratorModifierNode) : Function1<Any?, Any?> {
    val node = node

    override fun invoke(p1: Any?): Any {
        val command = p1 as KeyCommand
        // UNDISPATCHED starts the block in the caller's frame, so it runs up to its first
        // suspension before invoke returns.
        node.coroutineScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = TextFieldDecoratorModifierNodeClipboardKeyCommandsHandlerClosure1x1(command, node),
        )
        return Unit
    }
}

/** The library's private clipboard key-command coroutine (copy / cut / paste for [command]), built by reflection. */
@Suppress("UNCHECKED_CAST")
private fun TextFieldDecoratorModifierNodeClipboardKeyCommandsHandlerClosure1x1(
    command: KeyCommand,
    node: TextFieldDecoratorModifierNode,
): suspend CoroutineScope.() -> Unit =
    Class.forName("androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode\$clipboardKeyCommandsHandler\$1\$1")
        .getDeclaredConstructor(KeyCommand::class.java, TextFieldDecoratorModifierNode::class.java, Continuation::class.java)
        .apply { isAccessible = true }.newInstance(command, node, null) as suspend CoroutineScope.() -> Unit
