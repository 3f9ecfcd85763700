/*
 * Serves two lazy list item bodies from one class, chosen by flags. A value of 0 draws a 16 dp
 * spacer, and any other value draws FollowLayoutTitle padded 16 dp at the start and top. invoke
 * only dispatches. Each body is a private companion function that receives the scope, composer and
 * change flags as given and makes its own skip decision. ComposableSingletonsSolnoVioDataLayoutKt
 * uses the flags 0 form.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE_2
import ru.calvovel.android.follows.ui.layout.FollowLayoutTitle

class SpacerItemLambda(
    val flags: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        when(flags) {
            0 -> solnoVioSpacerItem(scope, composer, changed)
            else -> followLayoutTitleItem(scope, composer, changed)
        }
    }

    companion object {
        private fun solnoVioSpacerItem(
            scope: LazyItemScope,
            composer: Composer,
            changed: Int
        ) {
            var dirty = changed
            // The spacer reads the scope, so when its bits under mask 6 are unset they are filled
            // from composer.changed: 4 for changed, 2 for same.
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(scope)) 4 else 2
            }
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1600693915,
                        dirty,
                        -1,
                        "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioDataLayoutKt.lambda\$1600693915.<anonymous> (SolnoVioDataLayout.kt:100)"
                    )
                }
                // dirty and 14 forwards the scope's change bits, and 48 fills the slot of the
                // constant 16 dp size.
                LitresSpacer_ziNgDLE_2(
                    scope,
                    16.dp,
                    composer,
                    dirty and 14 or 48,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
        private fun followLayoutTitleItem(scope: LazyItemScope, composer: Composer, changed: Int) {
            // The title does not read the scope, so only the force bit and the bit at 16 decide.
            // Flags reading 16 under mask 0x11 skip the body.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1423096912, changed, -1, "ru.calvovel.android.follows.ui.layout.ComposableSingletons\$FollowLayoutNewKt.lambda\$1423096912.<anonymous> (FollowLayoutNew.kt:202)")
                }
                FollowLayoutTitle(Modifier.padding(start = 16.dp, top = 16.dp), composer, 6, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
