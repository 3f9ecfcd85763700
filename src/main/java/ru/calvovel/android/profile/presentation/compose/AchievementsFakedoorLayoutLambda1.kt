/*
 * Draws AchievementsDecoration with a click handler that survives recomposition. When the composer
 * reports no relevant change it skips the body. Otherwise it opens an optional trace section,
 * takes or creates a remembered AchievementsClickAction inside a replace group, passes it as
 * onClick with a null modifier, and closes the trace.
 */
package ru.calvovel.android.profile.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import lambdas.AchievementsClickAction

internal object AchievementsFakedoorLayoutLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the changed flags show no new input and the composer is
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -645412250, changed, -1,
                    "ru.calvovel.android.profile.presentation.compose" +
                            ".ComposableSingletons\$AchievementsFakedoorViewHolderLayoutKt.lambda\$-645412250" +
                            ".<anonymous> (AchievementsFakedoorViewHolderLayout.kt:181)"
                )
            }
            composer.startReplaceGroup(1849434622)
            var remembered = composer.rememberedValue()
            // The slot holds Composer.Empty only on the first pass, so the action is built once
            // and the same instance goes to AchievementsDecoration on later passes.
            if (remembered == Composer.Empty) {
                remembered = AchievementsClickAction(
                    3
                )
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as Function0<Unit>
            composer.endReplaceGroup()
            // Modifier is left to its default value
            AchievementsDecoration(
                null,
                onClick,
                composer,
                48,
                1
            )
            // The trace is ended only when tracing is active, so it stays paired with the start
            // above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
