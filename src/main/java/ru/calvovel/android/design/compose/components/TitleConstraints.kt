/*
 * Constraint block that pins an item's top to the parent's top and centres it horizontally on the
 * reference rather than on the parent.
 */
package ru.calvovel.android.design.compose.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraints(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.centerHorizontallyTo(reference)
    }
}
