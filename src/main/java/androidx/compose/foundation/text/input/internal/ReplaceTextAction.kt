/*
 * When enabled, it calls replaceAll with the new text on the node's q, sets S to true, launches
 * applySemanticsCoroutine in the node's coroutine scope and returns true without waiting for the
 * coroutine; when disabled it changes nothing and returns false.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.launch

internal class ReplaceTextAction(
    val node: TextFieldDecoratorModifierNode,
    val enabled: Boolean
) : (AnnotatedString) -> Boolean {

    override fun invoke(text: AnnotatedString): Boolean {
        if (!enabled) return false
        node.q.replaceAll(text)
        node.S.value = true
        node.coroutineScope.launch { applySemanticsCoroutine(node) }
        return true
    }
}
