package ru.calvovel.android.year.review.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Invoking this flips a boolean state so readers recompose and remeasure, and marks the inline
 * constraint set dirty so it is rebuilt.
 */
class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
): () -> Unit {

    override fun invoke() {
        // Flipping the state triggers a remeasure; the constraint set is marked dirty as well
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Without this flag the constraint set could be reused unchanged despite the new helpers.
        constraintSet.isKnownDirty = true
    }

}
