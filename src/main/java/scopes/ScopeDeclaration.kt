package scopes

import org.koin.dsl.onClose
import kotlinx.coroutines.cancel
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentViewModel
import ru.calvovel.android.checkout.parts.payments.googleplay.PayByGoogleInAppScenario
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x13x1
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentStateHandlerImpl
import ru.calvovel.android.checkout.parts.payments.googleplay.saveStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x9x1
import ru.calvovel.android.checkout.parts.payments.mobile.PayByMobileScenario
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandlerImpl
import ru.calvovel.android.checkout.parts.payments.mobile.saveStateHandler
import ru.calvovel.android.checkout.parts.payments.webview.di.WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x1
import ru.calvovel.android.checkout.parts.payments.webview.di.WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x2
import ru.calvovel.android.checkout.parts.payments.webview.di.WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x0x1
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentStateHandlerImpl
import ru.calvovel.android.checkout.parts.payments.webview.domain.saveStateHandler
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel
import ru.calvovel.tea.StateHandlerScope

/**
 * Bodies of the "Payment_scope" declarations of the payment modules (Koin merges them into the one
 * payment scope that MakePaymentScenario and the compose payment screens open). Each payment kind
 * keeps its own state handler scope (qualified, cancelled when the payment scope closes), its state
 * handler wrapped so the progress is saved for a later restore, its Pay*Scenario and view model.
 * The case numbers are the ones the module hubs pass: 7 Google Play billing, 6 web view, 16 mobile.
 */
class ScopeDeclaration(val caseId: Int) : (ScopeDSL) -> Unit {

    override fun invoke(dsl: ScopeDSL) {
        when (caseId) {
            7 -> with(dsl) {
                val qualifier = named("GOOGLE_PLAY_STATE_HANDLER_SCOPE")
                scoped<StateHandlerScope>(qualifier) { StateHandlerScope() } onClose { it?.cancel() }
                scoped<GooglePlayPaymentStateHandler> {
                    val stateHandlerScope = get<StateHandlerScope>(qualifier)
                    GooglePlayPaymentStateHandlerImpl(get(), get(), stateHandlerScope, get())
                        .saveStateHandler(stateHandlerScope, get())
                } bind GooglePlayPaymentStateHandler::class
                factory<PayByGoogleInAppScenario>(
                    definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x13x1()
                        as (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> PayByGoogleInAppScenario
                )
            }

            6 -> with(dsl) {
                factory<WebViewPaymentEffectHandler>(
                    definition = WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
                )
                val qualifier = named("WEB_VIEW_PAYMENT_STATE_HANDLER_SCOPE")
                scoped<StateHandlerScope>(qualifier) { StateHandlerScope() } onClose { it?.cancel() }
                scoped<WebViewPaymentStateHandler> {
                    val stateHandlerScope = get<StateHandlerScope>(qualifier)
                    WebViewPaymentStateHandlerImpl(get(), get(), stateHandlerScope, get())
                        .saveStateHandler(stateHandlerScope, get())
                } bind WebViewPaymentStateHandler::class
                factory(definition = WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x2())
                factory<WebViewPaymentViewModel>(
                    definition = WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()
                )
            }

            16 -> with(dsl) {
                val qualifier = named("MOBILE_PAYMENT_STATE_HANDLER_SCOPE")
                scoped<StateHandlerScope>(qualifier) { StateHandlerScope() } onClose { it?.cancel() }
                scoped<MobilePaymentStateHandler> {
                    val stateHandlerScope = get<StateHandlerScope>(qualifier)
                    MobilePaymentStateHandlerImpl(get(), get(), stateHandlerScope, get())
                        .saveStateHandler(stateHandlerScope, get())
                } bind MobilePaymentStateHandler::class
                factory(definition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x9x1())
                factory<PurchasePhonePaymentViewModel> { PurchasePhonePaymentViewModel(get(), get()) }
            }
        }
    }
}
