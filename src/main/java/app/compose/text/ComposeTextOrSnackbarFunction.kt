/*
 * One three-argument function object serves two unrelated lambdas, and the kind picks which casts
 * apply to the captured value and the arguments. A type that doesn't match fails with
 * ClassCastException. The text path takes a string with start and end indices. The composable path
 * takes a RowScope, a Composer and change flags, hosts snackbars from the captured
 * SnackbarHostState, and hands each snackbar's content to ReviewAddButtonContent with kind 2 and
 * the same state.
 */
package app.compose.text

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase

// Kind 0 upper-cases a substring, any other kind renders the error snackbar host.
class ComposeTextOrSnackbarFunction(val captured: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (kind) {
            0 -> {
                val localeList = captured as LocaleList
                val text = first as String
                val start = second as Int
                val end = third as Int
                // The start index is inclusive and the end index is exclusive: "hello" with 1 and
                // 3 gives "el", then "EL"; indices outside the string or start above end throw.
                return text.substring(start, end).toUpperCase(localeList)
            }
            else -> {
                val state = captured as SnackbarHostState
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                // The body runs unless the flags masked with 0x11 equal 16 and the composer
                // permits skipping; otherwise the whole group is skipped.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-943428846, changed, -1, "ru.calvovel.android.reviews.ui.compose.write.ErrorSnackbar.<anonymous> (ErrorSnackbar.kt:27)")
                    }
                    // The content lambda is remembered under the same key that kind 2 of
                    // ReviewAddButtonContent uses for its trace event.
                    SnackbarHost(state, null, rememberComposableLambda(-1139591963, true, ReviewAddButtonContent(state, 2), composer, 54) as Function3<SnackbarData, Composer, Int, Unit>, composer, 384, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
