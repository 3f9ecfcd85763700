/*
 * A semantics action that launches node.applySemanticsBlock() in the node's coroutine scope. It
 * returns true at once without waiting for the launched work.
 */
package androidx.compose.foundation.text.input.internal

import kotlinx.coroutines.launch

internal class LaunchSemanticsAction(@JvmField val node: TextFieldDecoratorModifierNode) : () -> Boolean {
    override fun invoke(): Boolean {
        node.coroutineScope.launch {
            node.applySemanticsBlock()
        }
        return true
    }
}
