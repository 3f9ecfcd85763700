/*
 * Singleton constraint block that pins an element to the parent's top-end corner, inset 12dp from
 * both edges.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, 12.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 12.dp)
    }
}
