package androidx.compose.foundation.text.input.internal

import kotlinx.coroutines.launch

internal class TextFieldSemanticsCallback(node: TextFieldDecoratorModifierNode) : Function0<Any?> {
    val node = node

    /**
     * Always reports the semantics action as handled; the work itself runs later in the node's
     * coroutine scope.
     */
    override fun invoke(): Any {
        node.coroutineScope.launch(
            block = TextFieldDecoratorModifierNodeApplySemanticsClosure12x1(node)
        )
        return true
    }
}
