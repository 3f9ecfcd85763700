/*
 * Constraint block that places an element 25dp below the given reference's top and 14dp inside the
 * parent's end edge.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceTopEndConstraint(
    private val reference: ConstrainedLayoutReference
) :  (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(reference.top, 25.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 14.dp)
    }
}
