/*
 * Renders the phone payment destination when navigation invokes it with a screen, a composer and
 * flags, and brackets the call in trace events only while a trace is running.
 */
package norrovik

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.koin.core.Koin
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.PurchasePhonePaymentScreen
import ru.calvovel.android.checkout.di.paymentScope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

class PhonePaymentScreenLambda(
    private val koin: Koin,
    private val navigator: ComposeFeatureNavigator,
) : Function3<ComposeScreen.PurchaseGraph.PhonePayment, Composer, Int, Unit> {

    override fun invoke(screen: ComposeScreen.PurchaseGraph.PhonePayment, composer: Composer, int: Int): Unit {
        if (isTraceInProgress()) {
            traceEventStart(346191791,int,-1,"ru.calvovel.android.checkout.core.presentation.compose.norroVik.<anonymous> (NorroVik.kt:40)")
        }
        invokeComposable(composer) {
            // Unlike checkout, screen.args are not forwarded: only the scope from the paymentScope
            // extension and the navigator reach PurchasePhonePaymentScreen.
            PurchasePhonePaymentScreen(koin.paymentScope(), navigator)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
