package androidx.compose.foundation.text.input.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the node's semantics action in its coroutine scope and reports it as handled. */
internal class ApplySemanticsLauncher(val node: TextFieldDecoratorModifierNode) : Function0<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Boolean = run {
        // Launch does not wait, so true is returned before the coroutine runs or fails.
        node.coroutineScope.launch(
            block = `TextFieldDecoratorModifierNode$applySemantics$11$1`(node, null)
                as suspend CoroutineScope.() -> Unit,
        )
        true
    }
}
