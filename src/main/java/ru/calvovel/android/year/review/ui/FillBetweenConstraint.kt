/*
 * Constraint block that stretches an element from 20dp inside the parent's start to the
 * reference's start, using fill-to-constraints width. Its top and bottom are linked 12dp and 20dp
 * inside the parent, while its height is left unset.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillBetweenConstraint(
    private val reference: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 20.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, 12.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 20.dp)
        constrainAs.end.linkTo(reference.start)
        constrainAs.width =  Dimension.fillToConstraints
    }
}
