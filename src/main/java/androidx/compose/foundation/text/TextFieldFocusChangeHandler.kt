/*
 * Handles focus changes for a legacy text field. On a real change it records the new focus in
 * state. When focused and editable, it opens an input session and reports the focused rect;
 * otherwise it closes any open session. If focused with a layout already available, it launches a
 * coroutine that scrolls the selection end into view, and on blur it clears the selection. Every
 * input is captured at construction, so `value` is the text value from when the handler was built.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextFieldFocusChangeHandler(
    val state: LegacyTextFieldState,
    val enabled: Boolean,
    val readOnly: Boolean,
    val inputService: TextInputService,
    val value: TextFieldValue,
    val imeOptions: ImeOptions,
    val offsetMapping: OffsetMapping,
    val selectionManager: TextFieldSelectionManager,
    val coroutineScope: CoroutineScope,
    val bringIntoViewRequester: BringIntoViewRequester
) : Function1<FocusState, Unit> {

    override fun invoke(focusState: FocusState) {
        // A repeated event with unchanged focus returns early, so no session is reopened or closed
        // twice.
        if (state.hasFocus == focusState.isFocused) {
            return
        }
        state.hasFocus = focusState.isFocused
        if (state.hasFocus && enabled && !readOnly) {
            // A session opens only when the field is enabled and not read-only. A focused field
            // that is read-only takes the else branch instead.
            state.inputSession = TextFieldDelegate.onFocus(
                inputService,
                value,
                state.processor,
                imeOptions,
                state.onValueChange,
                state.onImeActionPerformed
            )
            // Called after the new session has been stored in state.
            c(state, value, offsetMapping)
        } else {
            // Reached both on blur and when focus arrives while the field is disabled or
            // read-only.
            val inputSession = state.inputSession
            if (inputSession != null) {
                TextFieldDelegate.onBlur(inputSession, state.processor, state.onValueChange)
            }
            // Cleared even if it was already null, so state never keeps a closed session.
            state.inputSession = null
        }
        if (focusState.isFocused) {
            val layoutResult = state.layoutResult
            // Without a layout result yet, no bring-into-view request is made.
            if (layoutResult != null) {
                coroutineScope.launch(
                    block = CoreTextFieldCoreTextFieldFocusModifierClosure1x1x1x1(
                        bringIntoViewRequester,
                        value,
                        state,
                        layoutResult,
                        offsetMapping
                    )
                )
            }
        }
        if (!focusState.isFocused) {
            // The selection is cleared only when focus is lost.
            selectionManager.deselect()
        }
    }
}

/** The library's private CoreTextField notifyFocusedRect (tells the input session where the focused text is), by reflection. */
private fun c(state: LegacyTextFieldState, value: TextFieldValue, offsetMapping: OffsetMapping) {
    // The class is resolved by name on each call, and the target is null because the method is
    // static.
    Class.forName("androidx.compose.foundation.text.CoreTextFieldKt")
        .getDeclaredMethod("notifyFocusedRect", LegacyTextFieldState::class.java, TextFieldValue::class.java, OffsetMapping::class.java)
        .apply { isAccessible = true }.invoke(null, state, value, offsetMapping)
}

/** CoreTextField's focus coroutine: brings the selection end into view. */
private fun CoreTextFieldCoreTextFieldFocusModifierClosure1x1x1x1(
    bringIntoViewRequester: BringIntoViewRequester,
    value: TextFieldValue,
    state: LegacyTextFieldState,
    layoutResult: TextLayoutResultProxy,
    offsetMapping: OffsetMapping,
): suspend CoroutineScope.() -> Unit = {
    bringIntoViewRequester.bringSelectionEndIntoView(value, state.textDelegate, layoutResult.value, offsetMapping)
}
