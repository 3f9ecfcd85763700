@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

import com.vk.id.VKID

import app.lambdas3.DefinitionDispatcher12 as StateHandlerScopeDefinition
import okhttp3.tls.internal.der.CertificateAdapters
import okhttp3.tls.internal.der.TbsCertificate
import kotlinx.coroutines.cancel

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.onClose

import ru.calvovel.android.checkout.parts.payments.webview.di.WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x1
import ru.calvovel.android.checkout.parts.payments.webview.di.WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x2
import ru.calvovel.android.checkout.parts.payments.webview.di.WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x0x1
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.scenario.PayByWebViewScenario
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.playerx.sdcard.di.sdCardSupportModule
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.tea.StateHandlerScope

/**
 * Each tag selects one unrelated body; an unknown tag falls through to defining the SD card
 * support module, so the argument must then be a Module.
 */
class TagSwitchFunction1(@JvmField val tag: Int) : Function1<Any?, Any?> {

    override operator fun invoke(value: Any?): Any? {
        when (tag) {
            0 -> {
                val vector = value as AnimationVector2D
                // Components are rounded to the nearest pixel rather than truncated, so a vector
                // of (2.5, -1.4) becomes IntOffset(3, -1).
                return IntOffset(Math.round(vector.v1), Math.round(vector.v2))
            }
            1 -> {
                (value as TextFieldPreparedSelection).moveCursorRight()
                return Unit
            }
            2 -> {
                value as SemanticsPropertyReceiver
                return Unit
            }
            3 -> {
                val throwable = value as Throwable
                // The throwable is passed through to VKID and its result is returned unchanged.
                return VKID.a(throwable)
            }
            4 -> {
                value as Int
                return Unit
            }
            5 -> {
                val tbsCertificate = value as TbsCertificate
                // Issuer and subject are paired with the same adapter while the other fields are
                // listed bare; the list follows the field order of a TBS certificate, which
                // matters when it is encoded.
                return listOf(
                    tbsCertificate.version,
                    tbsCertificate.serialNumber,
                    tbsCertificate.signature,
                    CertificateAdapters.rdnSequence to tbsCertificate.issuer,
                    tbsCertificate.validity,
                    CertificateAdapters.rdnSequence to tbsCertificate.subject,
                    tbsCertificate.subjectPublicKeyInfo,
                    tbsCertificate.issuerUniqueID,
                    tbsCertificate.subjectUniqueID,
                    tbsCertificate.extensions
                )
            }
            6 -> {
                val scopeDSL = value as ScopeDSL
                // These are all registered inside the given scope, so each instance lives only as
                // long as a scope with that qualifier.
                val effectHandlerDefinition = WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
                val effectHandlerModule = scopeDSL.module
                val effectHandlerFactory = FactoryInstanceFactory(                    BeanDefinition(
                        scopeDSL.scopeQualifier, WebViewPaymentEffectHandler::class, null,
                        effectHandlerDefinition, Kind.Factory, emptyList()
                    )).also { effectHandlerModule.indexPrimaryType(it) }
                // Effect handler is a factory, so every lookup builds a new instance.
                KoinDefinition(effectHandlerModule, effectHandlerFactory).onOptions(null)

                // This qualifier is what separates this StateHandlerScope from any other
                // StateHandlerScope binding in the same scope.
                val stateHandlerScopeQualifier = named("WEB_VIEW_PAYMENT_STATE_HANDLER_SCOPE")
                val stateHandlerScopeDefinition = StateHandlerScopeDefinition(4)
                val stateHandlerScopeBean = BeanDefinition(
                    scopeDSL.scopeQualifier, StateHandlerScope::class, stateHandlerScopeQualifier,
                    stateHandlerScopeDefinition, Kind.Scoped, emptyList()
                )
                // Scoped definitions get one instance per open scope, unlike the factories above
                // and below.
                val stateHandlerScopeFactory = ScopedInstanceFactory(stateHandlerScopeBean)
                scopeDSL.module.indexPrimaryType(stateHandlerScopeFactory)
                // The close callback runs when the owning scope closes, letting the state handler
                // scope be released with it.
                KoinDefinition(scopeDSL.module, stateHandlerScopeFactory).onClose { it?.cancel() }

                val stateHandlerDefinition = app.lambdas3.DispatchLambda2(7)
                val stateHandlerBean = BeanDefinition(
                    scopeDSL.scopeQualifier, WebViewPaymentStateHandler::class, null,
                    stateHandlerDefinition, Kind.Scoped, emptyList()
                )
                val stateHandlerFactory = ScopedInstanceFactory(stateHandlerBean)
                scopeDSL.module.indexPrimaryType(stateHandlerFactory)
                // Binding to its own class again lets lookups by that type resolve this scoped
                // instance.
                KoinDefinition(scopeDSL.module, stateHandlerFactory).bind(WebViewPaymentStateHandler::class)

                val scenarioDefinition = WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x2()
                val scenarioModule = scopeDSL.module
                val scenarioFactory = FactoryInstanceFactory(                    BeanDefinition(
                        scopeDSL.scopeQualifier, PayByWebViewScenario::class, null,
                        scenarioDefinition, Kind.Factory, emptyList()
                    )).also { scenarioModule.indexPrimaryType(it) }
                KoinDefinition(scenarioModule, scenarioFactory).onOptions(null)

                val viewModelDefinition = WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()
                val viewModelModule = scopeDSL.module
                // The view model is declared through a separate helper from the plain factories,
                // with no extra options.
                KoinDefinition(viewModelModule,
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeDSL.scopeQualifier, WebViewPaymentViewModel::class, null,
                            viewModelDefinition, Kind.Factory, emptyList()
                        )).also { viewModelModule.indexPrimaryType(it) })
                return Unit
            }
            7 -> {
                val bookInfo = value as BookInfoDomain
                // True only when nothing has been read and the completion status is zero.
                return bookInfo.readPercent == 0 && bookInfo.completeStatusWithSyncState == 0
            }
            8 -> {
                return TextAlign(value as Int)
            }
            9 -> {
                value as Boolean
                return Unit
            }
            10 -> {
                value as Int
                return Unit
            }
            11 -> {
                value as Dp
                return Unit
            }
            12 -> {
                val module = value as Module
                val shareManagerDefinition = app.lambdas3.DefinitionDispatcher13(13)
                // Singletons are declared on the root scope, so one ShareManager is shared by the
                // whole container.
                val singleInstanceFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, ShareManager::class, null,
                        shareManagerDefinition, Kind.Singleton, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // Eager creation is requested only when the module was declared as created at
                // start.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(singleInstanceFactory)
                }
                KoinDefinition(module, singleInstanceFactory)
                return Unit
            }
            else -> return (value as Module).includes(sdCardSupportModule)
        }
    }
}
