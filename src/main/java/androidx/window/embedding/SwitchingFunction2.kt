/*
 * Runs one of three two-argument bodies, chosen by the integer field, and casts the other field to
 * the captured value that body needs. Case 0 checks whether any split pair filter matches two
 * activities. Case 1 is a composable body that returns a string resource for the UiState's
 * failure, or null. Every other value reads the pair as a drag and reports its direction through a
 * callback. Arguments of the wrong type throw ClassCastException at the casts.
 */
package androidx.window.embedding

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.stringResource
import app.di.callComposableValue
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel
import ru.calvovel.android.auth.presentation.social.ui.socNetStringRes

// a selects which of the merged function bodies runs; b holds the captured value for it
class SwitchingFunction2(
    val b: Any?,
    val a: Int
) : Function2<Any, Any, Any?> {
    override fun invoke(first: Any, second: Any): Any? {
        return when (a) {
            0 -> {
                val pairFilters = this.b as Set<SplitPairFilter>
                val primaryActivity = first as Activity
                val secondaryActivity = second as Activity
                // any returns false for an empty set and stops at the first filter that matches
                // the activity pair.
                pairFilters.any { filter ->
                    filter.matchesActivityPair(primaryActivity, secondaryActivity)
                }
            }

            1 -> {
                val state = this.b as SocialAuthViewModel.UiState
                val composer = first as Composer
                val changed = second as Int
                // Each startReplaceGroup is matched by an endReplaceGroup on the same path. The
                // trace start is matched by traceEventEnd in the also block, so the composer's
                // groups stay balanced on both branches.
                composer.startReplaceGroup(192016998)
                if (isTraceInProgress()) {
                    traceEventStart(
                        192016998,
                        changed,
                        -1,
                        "ru.calvovel.android.auth.presentation.social.ui.SocialAuthEffects.<anonymous> (SocialAuthLayout.kt:118)"
                    )
                }
                (state.failure?.let {
                    composer.startReplaceGroup(-518024595)
                    val socNetStringRes = it.socNetStringRes
                    val stringResource = callComposableValue(composer, 0) { stringResource(socNetStringRes) }
                    composer.endReplaceGroup()
                    stringResource
                } ?: composer.run {
                    // An empty group with its own key marks the path with no failure, so Compose
                    // keeps it separate from the failure path's group.
                    composer.startReplaceGroup(-518024596)
                    composer.endReplaceGroup()
                    null
                }).also {
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    composer.endReplaceGroup()
                }
            }

            else -> {
                val onSwipedToLeft = this.b as (Boolean) -> Unit
                val change = first as PointerInputChange
                val dragAmount = second as Float
                // A positive amount, such as 3.5, calls the callback with true. Zero or a negative
                // amount passes false.
                if (dragAmount > 0.0f) {
                    onSwipedToLeft(true)
                } else {
                    onSwipedToLeft(false)
                }
                Unit
            }
        }
    }
}
