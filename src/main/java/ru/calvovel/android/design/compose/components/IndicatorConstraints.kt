/*
 * Constraint block that puts the constrained item just before the reference's start edge, 12 dp
 * away, and centres it vertically on the reference.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IndicatorConstraints(
    private val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(reference.start, margin = 12.dp)
        scope.centerVerticallyTo(reference)
    }
}
