/*
 * Chooses by [a] between two bodies: 0 composes a material Button's inner content, applying the
 * button text style around a centred, padded [ButtonRowContent] row, and any other value performs
 * one anchored-drag step and records the offset reached. [b] and [c] hold the captured values that
 * each branch casts back.
 */
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import kotlin.jvm.internal.Ref
import app.di.typed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Holds several small two-argument lambdas in one class; [a] selects which one runs. */
class ButtonContentOrDragStep(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any?) : Function2<Any?, Any?, Any?> {
   override fun invoke(p1: Any?, p2: Any?): Any {
      when (this.a) {
         0 -> {
            val contentPadding = this.b as PaddingValues
            val content = this.c as Function3<*, *, *, *>
            val composer = p1 as Composer
            val changed = p2 as Int
            // The body runs unless the low two bits of changed equal 2; in that case
            // skipToGroupEnd keeps the previous output and nothing here is re-executed.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
               if (isTraceInProgress()) {
                  traceEventStart(
                     -869936862, changed, -1,
                     "androidx.compose.material.Button.<anonymous>.<anonymous> (Button.kt:121)"
                  )
               }
               // The row lambda is remembered, so recompositions reuse one instance, and it reads
               // the contentPadding and content captured from [b] and [c].
               callComposable(composer, 0) { ProvideTextStyle(
                  MaterialTheme.typography.button,
                  rememberComposableLambda(165539859, true, ButtonRowContent(contentPadding, content)).typed(),
               ) }
               if (isTraceInProgress()) {
                  traceEventEnd()
               }
            } else {
               composer.skipToGroupEnd()
            }
            return Unit
         }
         else -> {
            // Captures of the wrong type throw ClassCastException here; p1 is the target offset
            // and p2 is passed to dragTo as its second argument.
            val dragScope = this.b as AnchoredDragScope
            val lastOffset = this.c as Ref.FloatRef
            val newOffset = p1 as Float
            dragScope.dragTo(newOffset, p2 as Float)
            // Storing the offset after dragTo lets whoever shares this FloatRef read where the
            // drag ended, e.g. p1 = 120f leaves element at 120f.
            lastOffset.element = newOffset
            return Unit
         }
      }
   }
}

// The material Button's inner row: at least the button's minimum size, padded by the content padding, content centred.
private class ButtonRowContent(
   @JvmField val contentPadding: PaddingValues,
   @JvmField val content: Function3<*, *, *, *>,
) : (Composer, Int) -> Unit {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(composer: Composer, changed: Int) {
      // The minimum size wraps the padding, so the padding lies inside the enforced minimum width
      // and height rather than being added to it; content is cast unchecked to a RowScope receiver
      // lambda.
      callComposable(composer, changed) {
         Row(
            Modifier.defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight).padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content as @Composable RowScope.() -> Unit,
         )
      }
   }
}
