/*
 * Draws AchievementsDecoration with a remembered AchievementsClickCallback as onClick and a null
 * modifier. It runs in the same order as the first layout body: skip when nothing changed, start
 * an optional trace, fetch or create the callback inside a replace group, call the decoration, and
 * end the trace.
 */
package ru.calvovel.android.profile.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import lambdas.AchievementsClickCallback

internal object AchievementsFakedoorLayoutLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    418727148, changed, -1,
                    "ru.calvovel.android.profile.presentation.compose" +
                            ".ComposableSingletons\$AchievementsFakedoorViewHolderLayoutKt.lambda\$418727148" +
                            ".<anonymous> (AchievementsFakedoorViewHolderLayout.kt:192)"
                )
            }
            composer.startReplaceGroup(1849434622)
            var remembered = composer.rememberedValue()
            // On the first pass the slot holds Composer.Empty, so the callback is created and
            // stored; later passes reuse that instance, which keeps onClick the same object
            // between recompositions.
            if (remembered == Composer.Empty) {
                remembered = AchievementsClickCallback(
                    3
                )
                composer.updateRememberedValue(remembered)
            }
            // The cast holds because only this group stores into the slot, and it always stores a
            // callback.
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
