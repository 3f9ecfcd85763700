/*
 * Singleton constraint block that pins an element to the parent's bottom-start corner with no
 * margins.
 */
package ru.calvovel.android.year.review.ui

import androidx.constraintlayout.compose.ConstrainScope

object StartBottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
