package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.autofill.FillableData
import kotlinx.coroutines.launch

internal class TextFieldAutofillHandler(node: TextFieldDecoratorModifierNode, enabled: Boolean) :
    Function1<Any?, Any?> {
    val enabled = enabled
    val node = node

    /**
     * Returns whether the autofill data was accepted; a disabled field returns false and changes
     * nothing.
     */
    override fun invoke(p1: Any?): Any {
        val fillableData = p1 as FillableData
        val fillDataWasProcessed =
            if (!enabled) {
                false
            } else {
                val fillText: CharSequence? = fillableData.textValue
                // A null text value skips the replacement but the field still reports the fill as
                // processed.
                fillText?.let { text -> node.q.replaceAll(text) }
                node.S.value = true
                node.coroutineScope.launch(
                    block = TextFieldDecoratorModifierNodeApplySemanticsClosure2x2(node)
                )
                true
            }

        return fillDataWasProcessed
    }
}
