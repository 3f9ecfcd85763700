/*
 * Wraps the two-action dialog body in a rounded, elevation-free Surface. Like the body, it is a
 * hand-written (Composer, Int) -> Unit with the same skip check and trace bracket. All six
 * constructor values are forwarded unchanged into a TwoActionsDialogBody. That body is then
 * wrapped by rememberComposableLambda under key 562730943, the same key the body uses for its
 * trace event.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.dialog.applyEinkBorder

class LitresTwoActionsDialogSurface(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val leftButtonText: String?,
    @JvmField val onLeftClick: () -> Unit,
    @JvmField val onRightClick: () -> Unit,
    @JvmField val rightButtonText: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // If nothing changed and the composer allows it, the whole surface is skipped and keeps
        // its previous output.
        if (!composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0x0001)) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -611278086,
                changed,
                -1,
                "ru.calvovel.android.design.compose.components.LitresTwoActionsDialog.<anonymous> (LitresTwoActionsDialog.kt:60)"
            )
        }

        invokeComposable(composer) {
        // One shape serves both the Surface clip and the e-ink border, so their corners line up.
        val shape = RoundedCornerShape(28.dp)
        
        // Padding comes before widthIn, so the 312.dp cap applies inside the 24.dp margins; the
        // outer width can reach 360.dp.
        val surfaceModifier = Modifier
            .testTag("LITRES_TWO_ACTIONS_DIALOG_ROOT_TAG")
            .padding(24.dp)
            .widthIn(max = 312.dp)
            .applyEinkBorder(shape)
            
        // rememberComposableLambda keeps one lambda per key across recompositions and updates it
        // with the new body, so changed texts or callbacks reach the content.
        Surface(
            modifier = surfaceModifier,
            shape = shape,
            color = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            content = rememberComposableLambda(
                562730943,  true,
                TwoActionsDialogBody(
                    title = title,
                    message = message,
                    leftButtonText = leftButtonText,
                    rightButtonText = rightButtonText,
                    onLeftClick = onLeftClick,
                    onRightClick = onRightClick
                )
            ) as @Composable () -> Unit
        )
        }

        // Ends the trace event started above, but only while tracing is active.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
