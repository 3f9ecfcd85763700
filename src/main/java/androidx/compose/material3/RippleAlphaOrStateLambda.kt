package androidx.compose.material3

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.input.TextFieldValue

class RippleAlphaOrStateLambda(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (a) {
        // Falls back to RippleDefaults.rippleAlpha when no ripple configuration is provided or
        // when its rippleAlpha is null.
        0 ->
            (b as androidx.compose.ui.node.CompositionLocalConsumerModifierNode)
                .run {
                    currentValueOf(LocalRippleConfiguration)
                }
                ?.run {
                    rippleAlpha
                }
                ?: RippleDefaults.RippleAlpha

        // requireOffset throws while the sheet's offset is still unknown, before it has been laid
        // out.
        1 ->
            (b as BottomSheetScaffoldState)
                .bottomSheetState
                .requireOffset()

        else ->
            {
                val state: TimePickerState = b as TimePickerState
                // Every call creates a new state seeded from the hour at that moment, and later
                // hour changes do not update it.
                mutableStateOf(
                    value = TextFieldValue(
                        text = state.hourForDisplay.toLocalString(2)
                    )
                )
            }
    }
}
