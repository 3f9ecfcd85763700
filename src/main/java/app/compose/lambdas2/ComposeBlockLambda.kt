/*
 * Groups four unrelated bodies under one three-argument function, and the kind given at
 * construction picks which one runs. Kind 0 is a pass-through that returns its second argument.
 * Kinds 1, 2 and the fallback each take a scope, a Composer and changed flags, and decide through
 * shouldExecute whether to emit. They wrap the emitted content in optional trace events. The
 * fallback picks between two layouts based on the available width.
 */
package app.compose.lambdas2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.tooling.CompositionInstance
import androidx.compose.ui.tooling.ViewInfo
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.follows.ui.components.NothingFoundView
import ru.calvovel.android.subscription.ui.compose.blocks.AdvantageColumnLayout
import ru.calvovel.android.subscription.ui.compose.blocks.AdvantageRowLayout

class ComposeBlockLambda(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            0 -> {
                // These casts produce no value that is used, but they still throw if the first or
                // third argument has another type.
                p1 as CompositionInstance
                val root = p2 as ViewInfo
                p3 as List<*>
                // The ViewInfo passed in is returned unchanged.
                root
            }

            1 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 of changed are both clear, the caller gave no verdict on
                // lazyItemScope. The composer then compares it with the last value and records 4
                // if it changed or 2 if it is the same.
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(lazyItemScope)) 4 else 2)
                }
                // Skipping is offered only when changed and 0x13 equals 0x12. For example, changed
                // = 16 with an unchanged scope becomes 18, and 18 and 0x13 = 18, so the body may
                // be skipped. A changed scope gives 20, and 20 and 0x13 = 16, so the body runs.
                if (composer.shouldExecute(
                        changed and 0x13 != 0x12, changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -242941795, changed, -1,
                            "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioDataLayoutKt.lambda\$-242941795.<anonymous> (SolnoVioDataLayout.kt:107)"
                        )
                    }
                    // Draws a 16.dp spacer in the item scope, keeps the scope's bits of changed
                    // (mask 14) and sets 0x30.
                    LitresSpacer(
                        lazyItemScope,
                        16.dp,
                        composer,
                        (changed and 14) or 0x30
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The item scope is not compared here, so skipping depends only on the bits the
                // caller already set in changed.
                if (composer.shouldExecute(
                        changed and 17 != 16, changed and 1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            154759852, changed, -1,
                            "ru.calvovel.android.follows.ui.layout.ComposableSingletons\$FollowLayoutNewKt.lambda\$154759852.<anonymous> (FollowLayoutNew.kt:219)"
                        )
                    }
                    NothingFoundView(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val boxWithConstraintsScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same rule as kind 1: if the caller left bits 1 and 2 clear, the composer
                // compares boxWithConstraintsScope and records 4 if it changed or 2 if it is the
                // same.
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(boxWithConstraintsScope)) 4 else 2)
                }
                if (composer.shouldExecute(
                        changed and 0x13 != 0x12, changed and 0x1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            331972359, changed, -1,
                            "ru.calvovel.android.subscription.ui.compose.blocks.ComposableSingletons\$SubscriptionAdvantageBlockKt.lambda\$331972359.<anonymous> (SubscriptionAdvantageBlock.kt:42)"
                        )
                    }
                    // Widths up to and including 500.dp, such as 360.dp or exactly 500.dp, use the
                    // column layout; a width such as 600.dp uses the row layout.
                    if (boxWithConstraintsScope.maxWidth <= 500.dp) {
                        // Each branch sits in its own replace group with a distinct key. Crossing
                        // the 500.dp threshold therefore replaces the previous layout's slots
                        // instead of reusing them.
                        composer.startReplaceGroup(-1521100532)
                        AdvantageColumnLayout(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1521048049)
                        AdvantageRowLayout(composer, 0)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
