/*
 * Selects one of three result handlers by the integer type, casting the captured first and second
 * values and the argument p1 to what the chosen branch needs. Type 0 rebuilds a RangeSliderState
 * from a saved list, and type 1 decodes a value from a Bundle. Any other type reads a four-digit
 * code out of an SMS activity result into one MutableState, or stores an error resource id in the
 * other.
 */
package androidx.compose.material3

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import java.util.regex.Pattern
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.serialization.KSerializer
import ru.calvovel.android.strings.R

class DispatchingResultLambda(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val onValueChangeFinished = first as (() -> Unit)?
                val valueRange = second as ClosedFloatingPointRange<Float>
                // The list must hold three elements in order: active start (Float), active end
                // (Float) and steps (Int), for example [0.2, 0.8, 3].
                val values = p1 as List<*>
                RangeSliderState(
                    activeRangeStart = values[0] as Float,
                    activeRangeEnd = values[1] as Float,
                    steps = values[2] as Int,
                    onValueChangeFinished = onValueChangeFinished,
                    valueRange = valueRange
                )
            }

            1 -> {
                val serializer = first as KSerializer<Any>
                val configuration = second as SavedStateConfiguration
                val state = p1 as Bundle
                // Decodes the bundle with the given serializer and configuration; the result is
                // typed Any.
                decodeFromSavedState(serializer, state, configuration)
            }

            else -> {
                val onSmsReferenceReceived = first as MutableState<String>
                val countDownError = second as MutableState<Int>
                val it = p1 as ActivityResult
                // Any other result code leaves both states unchanged.
                if (it.resultCode == Activity.RESULT_OK) {
                    val intent = it.data
                    if (intent == null) {
                        // A missing intent, a missing message extra and a message without four
                        // digits in a row all set the same error resource id.
                        countDownError.value =
                            R.string.megafon_code_dialog_error_code_cant_parse_sms
                    } else {
                        val input =
                            intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        if (input == null) {
                            countDownError.value =
                                R.string.megafon_code_dialog_error_code_cant_parse_sms
                        } else {
                            val message =
                                Pattern.compile("(\\d{4})")
                                    .matcher(input)
                            // find takes the first run of four digits, even inside a longer
                            // number: "code 123456" yields "1234".
                            if (message.find()) {
                                onSmsReferenceReceived.value = message.group(0) ?: ""
                            } else {
                                countDownError.value =
                                    R.string.megafon_code_dialog_error_code_cant_parse_sms
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
