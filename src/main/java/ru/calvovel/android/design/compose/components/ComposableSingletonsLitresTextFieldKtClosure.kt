/*
 * Wraps a FocusRequester in a suspend function that requests focus when invoked; it ignores the
 * coroutine scope it receives.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class ComposableSingletonsLitresTextFieldKtClosure(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the only work done is the single requestFocus call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
