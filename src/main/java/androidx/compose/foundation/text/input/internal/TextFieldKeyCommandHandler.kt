package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.KeyCommand
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class TextFieldKeyCommandHandler(node: TextFieldDecoratorModifierNode) : Function1<Any?, Any?> {
    val node = node

    /**
     * UNDISPATCHED starts the command handler on the calling thread right away, running up to its
     * first suspension before returning.
     */
    override fun invoke(p1: Any?): Any {
        val command = p1 as KeyCommand
        node.coroutineScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = TextFieldDecoratorModifierNodeClipboardKeyCommandsHandlerClosure1x1(command, node),
        )
        return Unit
    }
}
