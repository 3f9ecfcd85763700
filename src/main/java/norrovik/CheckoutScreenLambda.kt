/*
 * Exposes the purchase checkout destination as a function of screen, composer and flags that
 * navigation code can call directly. Each call wraps the screen in trace start and end events, but
 * only while a trace is running. It renders PurchaseCheckoutScreen through invokeComposable, which
 * hands the given composer to the content lambda with flags 0.
 */
package norrovik

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.koin.core.Koin
import org.koin.core.qualifier.named
import ru.calvovel.android.checkout.core.presentation.compose.checkout.PurchaseCheckoutScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

class CheckoutScreenLambda(
    private val koin: Koin,
    private val navigator: ComposeFeatureNavigator,
) :  Function3<ComposeScreen.PurchaseGraph.Checkout, Composer, Int, Unit> {

    override fun invoke(screen: ComposeScreen.PurchaseGraph.Checkout, composer: Composer, int: Int): Unit {
        if (isTraceInProgress()) {
            traceEventStart(-857276028,int,-1,"ru.calvovel.android.checkout.core.presentation.compose.norroVik.<anonymous> (NorroVik.kt:20)")
        }
        invokeComposable(composer) {
            // getOrCreateScope returns the existing scope with id Checkout_scope when one is open,
            // so recompositions reuse that scope rather than opening a new one each time.
            PurchaseCheckoutScreen(koin.getOrCreateScope("Checkout_scope", named("Checkout_scope")), screen.args, navigator)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
internal fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
