/*
 * Handles text field value changes in one of two modes, fixed by the constructor used. The plain
 * text mode stores the full value and reports text edits. The time picker minute mode hands the
 * edit to the library's time input handler through reflection. In minute mode the handler reads
 * the previous value from valueState and writes the accepted value back to it through a lambda.
 */
package androidx.compose.foundation.text

import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.input.TextFieldValue

// Text field value change callback: mode 0 forwards text changes, mode 1 updates the time picker minute input.
class TextFieldValueCallback private constructor(
    val mode: Int,
    val target: Any,
    val holder: Any,
    val valueState: MutableState<*>,
) : Function1<Any?, Any?> {

    /**
     * Selects mode 1; the previous minute value is read from valueState.
     */
    constructor(target: TimePickerState, holder: Ref<TextFieldValue>, valueState: MutableState<*>) :
        this(1, target, holder, valueState)

    constructor(target: (String) -> Unit, valueState: MutableState<*>, holder: MutableState<*>) :
        this(0, target, holder, valueState)

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val onValueChange = target as (String) -> Unit
            val textState = holder as MutableState<String>
            val value = p1 as TextFieldValue
            (valueState as MutableState<TextFieldValue>).value = value
            val unchanged = textState.value == value.text
            textState.value = value.text
            // onValueChange fires only when the text differs, so a selection-only change, such as
            // moving the cursor inside "abc", updates state without notifying the caller.
            if (!unchanged) {
                onValueChange(value.text)
            }
            Unit
        }
        else -> {
            val state = target as TimePickerState
            val ref = holder as Ref<TextFieldValue>
            val value = p1 as TextFieldValue
            timeInputOnChange(
                TimePickerSelectionMode.Minute,
                state,
                value,
                // current minute field value
                valueState.value as TextFieldValue,
                59,
                ref,
                LazyLayoutSelectorFunction(valueState, 3) as (TextFieldValue) -> Unit
            )
            Unit
        }
    }
}

/** The library's private TimePicker timeInputOnChange (validates and applies the typed hour/minute), by reflection. */
private fun timeInputOnChange(
    selection: TimePickerSelectionMode,
    state: TimePickerState,
    value: TextFieldValue,
    prevValue: TextFieldValue,
    max: Int,
    userOverride: Ref<*>,
    onNewValue: (TextFieldValue) -> Unit,
) {
    // The method is looked up on every call and invoked with a null receiver. The selection mode
    // is passed as its Int value, and forName or getDeclaredMethod throws if the class or method
    // is not found.
    Class.forName("androidx.compose.material3.TimePickerKt").getDeclaredMethod(
        "timeInputOnChange-_K77t-0", Int::class.javaPrimitiveType, TimePickerState::class.java, TextFieldValue::class.java,
        TextFieldValue::class.java, Int::class.javaPrimitiveType, Ref::class.java, Function1::class.java,
    ).apply { isAccessible = true }.invoke(null, selection.value, state, value, prevValue, max, userOverride, onNewValue)
}

/** TimeInput's minute onNewValue: stores the new value in the minute field state. */
@Suppress("UNCHECKED_CAST")
private fun LazyLayoutSelectorFunction(valueState: MutableState<*>, tag: Int): (TextFieldValue) -> Unit =
    { (valueState as MutableState<TextFieldValue>).value = it }
