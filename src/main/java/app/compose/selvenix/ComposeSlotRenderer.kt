/*
 * Dispatches on the index fixed at construction to one of three lambdas of different shapes, each
 * taking three untyped arguments and casting them. Indexes 0 and 1 act as lazy list item bodies:
 * they receive a LazyItemScope, a Composer and change bits, and either run under optional tracing
 * or skip their group. Any other index takes an ArtContent, an Int and an ArtCellClick and does
 * nothing.
 */
package app.compose.selvenix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.customdebug.xmltocompose.ArtCellClick
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.tiles.viewholder.model.ArtContent

// Lazy list item contents and a no-op cell click handler, selected by index.
class ComposeSlotRenderer(val index: Int) : Function3<Any?, Any?, Any?, Any> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (index) {
        0 -> {
            // The scope is cast but never read and not checked with changed, so skipping rests
            // only on the incoming bits: p3 = 16 gives (16 and 17) = 16 and passes false, while p3
            // = 0 passes true.
            p1 as LazyItemScope
            val composer = p2 as Composer
            val resultBits = p3 as Int
            if (composer.shouldExecute((resultBits and 17) != 16, resultBits and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1559022486,
                        resultBits,
                        -1,
                        "ru.calvovel.android.selvenix.redesign.ui.ComposableSingletons\$SelveNixScreenKt.lambda\$-1559022486.<anonymous> (SelveNixScreen.kt:85)"
                    )
                }
                // Nothing is composed between the two trace calls, so this item renders no UI.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            var resultBits = p3 as Int
            if ((resultBits and 6) == 0) {
                // When the caller set neither bit under mask 6, the item asks the composer itself:
                // 4 if scope changed, 2 if not. For p3 = 0 with an unchanged scope this gives 2,
                // and (2 and 19) = 2 differs from 18, so shouldExecute gets true.
                resultBits = resultBits or (if (composer.changed(scope)) 4 else 2)
            }
            if (composer.shouldExecute((resultBits and 19) != 18, resultBits and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1126286061,
                        resultBits,
                        -1,
                        "ru.calvovel.android.solnovio.ui.choosechapter.layout.ComposableSingletons\$ChooseChapterDataLayoutKt.lambda\$1126286061.<anonymous> (ChooseChapterDataLayout.kt:63)"
                    )
                }
                // The mask keeps the scope bits and ORs in 48, so resultBits 4 passes 52 and
                // resultBits 2 passes 50.
                callComposable(composer, (resultBits and 14) or 48) { scope.LitresSpacer(32.dp) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // The casts are the only work: a null or mistyped argument throws, and otherwise the
            // click is ignored and Unit is returned.
            p1 as ArtContent
            p2 as Int
            p3 as ArtCellClick
            Unit
        }
    }
}
