/*
 * Constraint block that places an item 12 dp below the reference's bottom edge and centres it
 * horizontally within the parent.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StarsConstraints(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom, margin = 12.dp)
        scope.centerHorizontallyTo(scope.parent)
    }
}
