/*
 * Applies an autofill fill request to a text-field decorator node. When enabled, it replaces the
 * whole field text with the request's text value, turns the node's autofill highlight state on,
 * launches the node's untransformed-text observer in the node's coroutine scope and returns true.
 * When disabled, it leaves the node alone and returns false. The two private extensions below use
 * Java reflection: one reads a delegated state field and one calls a suspending method.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.autofill.FillableData
import kotlinx.coroutines.launch

internal class TextFieldAutofillHandler(node: TextFieldDecoratorModifierNode, enabled: Boolean) :
    Function1<Any?, Any?> {
    val enabled = enabled
    val node = node

    override fun invoke(p1: Any?): Any {
        val fillableData = p1 as FillableData
        val fillDataWasProcessed =
            if (!enabled) {
                false
            } else {
                val fillText: CharSequence? = fillableData.textValue
                // A null text value leaves the field text as it was, but the highlight is still
                // switched on and the observer is still launched.
                fillText?.let { text -> node.textFieldState.replaceAll(text) }
                node.S.value = true
                node.coroutineScope.launch(
                    block = { node.observeUntransformedTextChanges() }
                )
                true
            }

        return fillDataWasProcessed
    }
}

// TextFieldDecoratorModifierNode keeps these private in the library (read by reflection):
// S = the autofillHighlightOn state; observeUntransformedTextChanges() is the coroutine the library launches here.
@Suppress("UNCHECKED_CAST")
private val TextFieldDecoratorModifierNode.S: androidx.compose.runtime.MutableState<Boolean>
    get() = TextFieldDecoratorModifierNode::class.java.getDeclaredField("autofillHighlightOn\$delegate")
        .also { it.isAccessible = true }.get(this) as androidx.compose.runtime.MutableState<Boolean>

private suspend fun TextFieldDecoratorModifierNode.observeUntransformedTextChanges(): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
        TextFieldDecoratorModifierNode::class.java
            .getDeclaredMethod("observeUntransformedTextChanges", kotlin.coroutines.Continuation::class.java)
            .also { it.isAccessible = true }.invoke(this, continuation)
    }
