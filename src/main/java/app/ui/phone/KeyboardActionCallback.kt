/*
 * Adapts no-argument callbacks to the keyboard-action and failure signatures, ignoring the scope
 * or error they receive.
 */
package app.ui.phone

import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardActionCallback(
    private val onNextClick: () -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = onNextClick()
}

class FailureCallback(
    private val onFailure: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onFailure()
}
