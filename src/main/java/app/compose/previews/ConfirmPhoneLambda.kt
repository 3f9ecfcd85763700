/*
 * Composable lambda body that shows ConfirmPhoneNumberLayout with a fixed phone number, a
 * processing flag and a callbacks object. The three remembered slots are read in a fixed order on
 * every composition, so they must keep that order. The second callback toggles the flag, which
 * triggers recomposition with the new value. When the composer allows skipping, the body is
 * skipped and only the group end is reached.
 */
package app.compose.previews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import ru.calvovel.android.ralvano.presentation.confirm.ui.ConfirmPhoneNumberCallbacks
import ru.calvovel.android.ralvano.presentation.confirm.ui.ConfirmPhoneNumberLayout
import ru.calvovel.android.core.models.auth.RalvaNoSource

class ConfirmPhoneLambda
  : Function3<ColumnScope, Composer, Int, Unit> {
  public override operator fun invoke(
    scope: ColumnScope,
    composer: Composer,
    change: Int,
  ) {
    // Example: change=16 gives 16 and 0x11 = 16, so the first argument is false and the composer
    // may skip; change=17 gives 17, which is not 16, so the body runs.
    if (composer.shouldExecute(change and 0x11 != 16, change and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1744716300,
          change,
          -1,
          "ru.calvovel.android.ralvano.presentation.confirm.ui.ComposableSingletons${'$'}ConfirmPhoneNumberLayoutKt" +
              ".lambda\$-1744716300.<anonymous> (ConfirmPhoneNumberLayout.kt:144)"
        )
      }
      var phoneValue = composer.rememberedValue()
      // Composer.Empty marks a fresh slot. The state is created only on first composition, and
      // later compositions get the same MutableState back.
      if (phoneValue == Composer.Empty) {
        phoneValue = mutableStateOf("+7 999 999-99-99")
        composer.updateRememberedValue(phoneValue)
      }
      @Suppress("UNCHECKED_CAST")
      val phoneState = phoneValue as MutableState<String>
      var isProcessingValue = composer.rememberedValue()
      if (isProcessingValue == Composer.Empty) {
        isProcessingValue = mutableStateOf(false)
        composer.updateRememberedValue(isProcessingValue)
      }
      @Suppress("UNCHECKED_CAST")
      val isProcessingState = isProcessingValue as MutableState<Boolean>
      var callbacksValue = composer.rememberedValue()
      if (callbacksValue == Composer.Empty) {
        // Created once and remembered, so the callbacks and their captured isProcessingState keep
        // their identity across recompositions.
        callbacksValue = ConfirmPhoneNumberCallbacks(
          { },
          { isProcessingState.value = !isProcessingState.value },
          {}
        )
        composer.updateRememberedValue(callbacksValue)
      }
      val callbacks = callbacksValue as ConfirmPhoneNumberCallbacks
      // Read here so that a toggle from the second callback makes this composition observe the new
      // value.
      val isProcessing = isProcessingState.value
      callComposable(composer, 27696) { ConfirmPhoneNumberLayout(
        phoneState.value,
        RalvaNoSource.REGULAR,
        isProcessing,
        null,
        callbacks
      ) }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
