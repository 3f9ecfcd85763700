@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.layout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error

import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.FollowReviewDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.viewmodel.FollowReviewEvent

/** Several one-argument function bodies over a captured value, the one to run chosen by [caseIndex]. */
@OptIn(ExperimentalMaterial3Api::class)
class CapturedCaseFunction1(val captured: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * captured is cast separately in each branch. If the captured value does not match the chosen
     * caseIndex, the call throws when it runs, not when the object is built.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val it = p1 as Placeable.PlacementScope
                val placeable = captured as Placeable
                with(it) {
                    // Placed at the origin. placeRelative mirrors the x position in right-to-left
                    // layouts.
                    placeable.placeRelative(0, 0)
                }
                Unit
            }
            1 -> {
                val it = p1 as SwipeToDismissBoxValue
                val direction = captured as (Float) -> Float
                // Builds a new dismiss state each time, starting from the given value, with the
                // captured predicate deciding whether a change to a value is allowed.
                SwipeToDismissBoxState(it, direction)
            }
            2 -> {
                val it = p1 as SemanticsPropertyReceiver
                val errorMessage = captured as String
                it.error(errorMessage)
                Unit
            }
            3 -> {
                val it = p1 as Int
                val setHeightSpec = captured as MutableIntState
                // Writing the state schedules recomposition of anything that reads it. Writing the
                // same value again does not count as a change.
                setHeightSpec.intValue = it
                Unit
            }
            else -> {
                val it = p1 as Long
                val adapter = captured as FollowReviewDelegateAdapter
                // The Long passed in is wrapped as the Hide event's argument and sent to the
                // captured adapter.
                adapter.onFollowReviewEvent(FollowReviewEvent.Hide(it))
                Unit
            }
        }
    }
}
