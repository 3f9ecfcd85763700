/*
 * Renders one lazy-list footer item: a library row, a divider and a pin-code row, each wired to a
 * method of the held callbacks. Compose calls invoke with the item scope, the active composer and
 * change flags. Each click lambda is cached in the composer and rebuilt only when callbacks
 * differs from the last composition or nothing is stored yet. The remember steps must run in the
 * same order on every pass, because stored values are read back by position.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("FunctionName")
class InfoForLoginFooter(@JvmField val callbacks: InfoForLoginCallbacks) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$item`: LazyItemScope,
        composer: Composer,
        `$changed`: Int,
    ) {
        // When shouldExecute returns false, the body is skipped and skipToGroupEnd keeps the
        // footer emitted last time.
        if (composer.shouldExecute((`$changed` and 17) != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -241627419, `$changed`, -1,
                    "ru.calvovel.android.ui.infoforlogin.presentation.ShowDataLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InfoForLoginLayout.kt:208)",
                )
            }
            // Click handlers are remembered per callbacks instance
            val callbacksChanged = composer.changed(callbacks)
            var onLibraryClose = composer.rememberedValue()
            // Composer.Empty means this slot holds no lambda yet, as on the first composition.
            if (callbacksChanged || onLibraryClose === Composer.Empty) {
                onLibraryClose = { callbacks.onAttachLibrary() }
                composer.updateRememberedValue(onLibraryClose)
            }
            @Suppress("UNCHECKED_CAST")
            invokeComposable(composer) {
                LibraryCloseLayout(onLibraryClose as () -> Unit)
                InfoForLoginDivider()
            }
            // changed records the value it compares in its own slot, so the pin-code lambda needs
            // its own check rather than reusing the first result.
            val callbacksChangedForPinCode = composer.changed(callbacks)
            var onGetPinCode = composer.rememberedValue()
            if (callbacksChangedForPinCode || onGetPinCode === Composer.Empty) {
                onGetPinCode = { callbacks.onGetPinClicked() }
                composer.updateRememberedValue(onGetPinCode)
            }
            @Suppress("UNCHECKED_CAST")
            invokeComposable(composer) { GetPinCode(onGetPinCode as () -> Unit) }
            // Closes the trace section opened above, under the same isTraceInProgress condition.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
