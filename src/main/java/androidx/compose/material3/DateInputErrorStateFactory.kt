package androidx.compose.material3

import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import java.util.Locale

internal class DateInputErrorStateFactory(
    @JvmField val validator: DateInputValidator,
    @JvmField val calendarModel: CalendarModel,
    @JvmField val inputFormat: DateInputFormat,
    @JvmField val locale: Locale,
    @JvmField val flags: Int,
    @JvmField val textState: MutableState<*>,
) : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        val inputPadding = DateInputKt.a
        return mutableStateOf(
            value = when ((textState.value as TextFieldValue).text.length > 0) {
                // Parsing uses the pattern without delimiters. Whatever parse returns, including a
                // failed parse, goes to the validator. The flags and locale are passed through to
                // shape the error text.
                true -> validator.validate_XivgLIo(calendarModel.parse((textState.value as TextFieldValue).text, inputFormat.patternWithoutDelimiters, locale), flags, locale)
                else -> ""
            },
        )
    }
}
