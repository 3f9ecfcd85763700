/*
 * Wraps two composable bodies as a function of three untyped arguments, with kind choosing the
 * body and state holding the object it captures. Kind 0 reads the arguments as a row scope, a
 * composer and change flags, and shows a snackbar host for a SnackbarHostState that draws each
 * snackbar with SnackbarContent. Any other kind reads them as a purchase-congratulation route, a
 * composer and flags, and renders that screen with a feature navigator. Each body is wrapped in
 * trace start and end calls only while tracing is active, and each returns Unit.
 */
package app.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationScreen

class HostContent(
    val state: Any,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (kind) {
            0 -> {
                val b = state as SnackbarHostState
                val scope = first as RowScope
                val composer = second as Composer
                val intValue = third as Int
                // The composer decides from the flag bits whether this body must run. When it
                // returns false, the else branch skips the whole group instead of composing it
                // again.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1627921873,
                            intValue,
                            -1,
                            "ru.calvovel.android.commons.ui.compose.LitresSnackbarHost.<anonymous> (LitresSnackbarHost.kt:24)"
                        )
                    }
                    // A new SnackbarContent is passed on each execution, and b is the host state
                    // whose current snackbar it draws.
                    SnackbarHost(
                        b,
                        null,
                        SnackbarContent(),
                        composer,
                        384,
                        2
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping to the group end keeps the composer's group structure in step when
                    // the body does not run.
                    composer.skipToGroupEnd()
                }
                return  Unit
            }
            else -> {
                val b = state as ComposeFeatureNavigator
                val congratulation = first as ComposeScreen.PurchaseCongratulation
                val composer = second as Composer
                val intValue = third as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -666599849, intValue, -1,
                        "ru.calvovel.android.subscription.congratulation.navigator.purchaseCongratulationNavGraph.<anonymous> (PurchaseCongratulationNavGraph.kt:11)"
                    )
                }
                // Unlike kind 0, this branch has no skip check, so the screen is composed on every
                // invocation with the route's purchaseItemType and the navigator b.
                PurchaseCongratulationScreen(congratulation.purchaseItemType, b, null, composer, 0, 4)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
