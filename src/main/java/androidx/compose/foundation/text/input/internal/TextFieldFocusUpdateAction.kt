package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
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

private val decoratorNodeClass = TextFieldDecoratorModifierNode::class.java

/** The node's private windowInfo, by reflection. */
private var TextFieldDecoratorModifierNode.G: WindowInfo?
    get() = decoratorNodeClass.getDeclaredField("windowInfo").apply { isAccessible = true }.get(this) as WindowInfo?
    set(value) {
        decoratorNodeClass.getDeclaredField("windowInfo").apply { isAccessible = true }.set(this, value)
    }

/** The node's selection state. */
private val TextFieldDecoratorModifierNode.s: androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
    get() = textFieldSelectionState

/** The node's private isFocused() (focused and its window focused), by reflection. */
private fun TextFieldDecoratorModifierNode.f(): Boolean =
    decoratorNodeClass.getDeclaredMethod("isFocused").apply { isAccessible = true }.invoke(this) as Boolean

/** The node's private toolbar-and-handles visibility observer job, by reflection. */
private var TextFieldDecoratorModifierNode.H: Job?
    get() = decoratorNodeClass.getDeclaredField("toolbarAndHandlesVisibilityObserverJob").apply { isAccessible = true }.get(this) as Job?
    set(value) {
        decoratorNodeClass.getDeclaredField("toolbarAndHandlesVisibilityObserverJob").apply { isAccessible = true }.set(this, value)
    }

/** The library's private onIsFocusedUpdated coroutine (observes toolbar and handle visibility), built by reflection. */
private fun `TextFieldDecoratorModifierNode$onIsFocusedUpdated$1`(node: TextFieldDecoratorModifierNode, completion: Continuation<*>?): Any =
    Class.forName("androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode\$onIsFocusedUpdated\$1")
        .getDeclaredConstructor(TextFieldDecoratorModifierNode::class.java, Continuation::class.java)
        .apply { isAccessible = true }.newInstance(node, completion)
