/*
 * Supplies the body of a preview column as a Compose lambda that renders InputPhoneLayout from the
 * held states. The phone text is passed as the MutableState itself, so the layout can write to it.
 * Enabled and failure are read as plain values on each run, with resend turned off and RU as the
 * fixed country.
 */
package ru.calvovel.android.auth.presentation.phone.input.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.Unit
import kotlin.jvm.functions.Function3

import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure

/**
 * Content of the InputPhoneLayout preview.
 */
class InputPhoneLayoutContent(
    val phoneState: MutableState<String?>,
    val callbacks: InputPhoneCallbacks,
    val enabledState: MutableState<Boolean?>,
    val failureState: MutableState<AuthInputPhoneFailure?>
) : Function3<ColumnScope, Composer, Int, Unit> {

    override operator fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            // Trace markers bracket the call only while a Compose trace is being recorded.
            if (isTraceInProgress()) {
                traceEventStart(
                    638167707,
                    changed,
                    -1,
                    "ru.calvovel.android.auth.presentation.phone.input.ui.InputPhoneLayoutPreview.<anonymous> (InputPhoneLayout.kt:152)"
                )
            }
            // The !! on enabledState throws NullPointerException if the state holds null, so it
            // must contain a Boolean before the first composition.
            InputPhoneLayout(
                phone = phoneState,
                enabled = enabledState.value!!,
                needResend = false,
                selectedCountryCode = "RU",
                failure = failureState.value,
                callbacks = callbacks,
                modifier = null,
                composer = composer,
                changed = 1772934
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When shouldExecute declines, the previously composed group is kept instead of
            // rebuilding the layout.
            composer.skipToGroupEnd()
        }
    }
}
