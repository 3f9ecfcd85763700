/*
 * Sets the saved focus flag back to true when the owning effect leaves composition, allowing later
 * requests.
 */
package ru.calvovel.android.commons.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class FocusRequestRequestFocusIfNeededAndExpandedLambdaInlinedOnDisposeClosure4x0x1(val state: MutableState<Boolean>) :
    DisposableEffectResult {
    override fun dispose() {
        state.value = true
    }

}
