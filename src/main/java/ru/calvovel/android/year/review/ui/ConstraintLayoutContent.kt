/*
 * Composes the body of a constraint layout: a line image at the bottom-start corner, a people
 * image and a close icon on the right, and caller-supplied content filling the space left of the
 * people image. Each call resets the scope, creates four refs and attaches each child through one
 * of the reusable constraint blocks. If the scope's helper hash differs after composing,
 * onHelpersChanged is scheduled.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.calvovel.android.year.review.ui.views.CloseIcon

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val cornerSize: Dp,
    private val onCloseClick: () -> Unit,
    private val contentBlock: @Composable (Modifier) -> Unit
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The hash is taken before reset and compared after composing, so only helper changes made
        // in this pass trigger the callback.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val (iconCloseRef, imageLineRef , imageHumanRef, contentRef) = createRefs()
            val modifierLine = Modifier.constrainAs(imageLineRef) {
                StartBottomConstraint(this)
            }
                .offset(y = 35.dp)
            LineImage(
                modifier = modifierLine,
                cornerSize = cornerSize,
            )
            val modifierHuman = Modifier.constrainAs(imageHumanRef) {
                // Content's top sits 12dp below the parent top, so this image's top lands 12 + 25
                // = 37dp down; content's end in turn links to this image's start.
                ReferenceTopEndConstraint(contentRef)(this)
            }
            HumansImage(modifierHuman)
            val modifierClose = Modifier.constrainAs(
                iconCloseRef
            ) {
                TopEndConstraint(this)
            }
            CloseIcon(modifierClose, false, onCloseClick)
            contentBlock(
                Modifier.constrainAs(contentRef) {
                    FillBetweenConstraint(imageHumanRef)(this)
                }
            )
            // Helpers changed during composition: notify after it is applied
            if (scope.helpersHashCode != helpersHashCode) {
                SideEffect(onHelpersChanged)
            }
        }
    }
}
