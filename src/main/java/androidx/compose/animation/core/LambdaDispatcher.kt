/*
 * Turns a single-argument call into one of many unrelated actions, chosen by a case index that is
 * fixed when the dispatcher is built. Some branches build a value from a list argument or from a
 * domain model. Several register Koin definitions into the Module or ScopeDSL that is passed as
 * the argument. Other branches only cast the argument and return Unit. Any case index outside 0–21
 * falls through to the else branch, which also expects a Module. The file-level suppression allows
 * references that visibility checks would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import app.di.typed
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.material3.TimePickerStateImpl
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.core.view.isVisible
import androidx.media3.session.MediaController

import okhttp3.tls.internal.der.AlgorithmIdentifier
import okhttp3.tls.internal.der.PrivateKeyInfo

import okio.ByteString

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.onClose

import clients.CatalitClientDefinition
import app.di.CongratulationBlockViewUpdateScope as ScopeHolderDefinition
import scopes.ScopeDeclaration

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.analytic.defaultdata.DefaultDataCollectorImpl
import ru.calvovel.android.analytic.defaultdata.di.DefaultDataCollectorModuleDefaultDataCollectorModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.ralvano.analytics.RalvaNoAnalytics
import ru.calvovel.android.ralvano.analytics.RalvaNoAnalyticsImpl
import ru.calvovel.android.ralvano.di.AttachUserPhoneModuleAttachUserPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.ralvano.root.RalvaNoScopeHolder
import ru.calvovel.android.ralvano.root.RalvaNoViewModel
import ru.calvovel.android.banner.databinding.StoreListitemBannerBinding
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentViewModel
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x9x1
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedViewModelOfDefaultClosure0x9x1
import ru.calvovel.android.checkout.parts.payments.mobile.PayByMobileScenario
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.homepage.di.HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.tea.StateHandlerScope

/**
 * Single-argument function whose behaviour is selected by [caseIndex].
 */
class LambdaDispatcher(
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Each branch casts parameter0 itself, so passing an argument of the wrong type for the
     * configured case throws ClassCastException.
     */
    override fun invoke(parameter0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val l = parameter0 as Function0<Unit>
                // AnimationDebugDurationScale is evaluated only as a statement, and its value is
                // unused before the lambda runs.
                AnimationDebugDurationScale
                l()
                Unit
            }

            1 -> {
                // Returns true for null and for every pointer type except Mouse, because a
                // nullable equality check treats null as unequal.
                val it = parameter0 as PointerType?
                it != PointerType.Mouse
            }

            2 -> {
                // Cases 2, 3 and 4 only check the argument's type and return Unit.
                val scope = parameter0 as Placeable.PlacementScope
                Unit
            }

            3 -> {
                val result = parameter0 as TextLayoutResult
                Unit
            }

            4 -> {
                parameter0 as SemanticsPropertyReceiver
                Unit
            }

            5 -> {
                parameter0 as List<Any?>
                // The first three list elements must be an Int, an Int and a Boolean, in that
                // order. A shorter list throws IndexOutOfBoundsException.
                TimePickerStateImpl(
                    parameter0.component1() as Int,
                    parameter0.component2() as Int,
                    parameter0.component3() as Boolean
                )
            }

            6 -> {
                parameter0 as SocNet
                Unit
            }

            7 -> {
                // The map is handed over with an unchecked generic cast. Only the outer type is
                // checked here, so wrong entry types fail later, where they are read.
                SaveableStateHolderImpl(parameter0 as MutableMap<Any, Map<String, List<Any?>>>)
            }

            8 -> {
                val list = parameter0 as List<Any?>
                // The list needs a Long, an AlgorithmIdentifier and a ByteString at positions 0 to
                // 2.
                PrivateKeyInfo(list[0] as Long, list[1] as AlgorithmIdentifier, list[2] as ByteString)
            }

            9 -> {
                val it = parameter0 as ArtSliderTileItem
                Unit
            }

            10 -> {
                parameter0 as List<Float>
                // Only the first two floats are used, and a list with fewer than two elements
                // throws.
                TextGeometricTransform(parameter0.component1(), parameter0.component2())
            }

            11 -> {
                // Registers a singleton scope holder, a bound analytics factory, a named scope and
                // a view-model factory, all in the root scope.
                val module = parameter0 as Module
                val scopeHolderDefinition = ScopeHolderDefinition(3)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val scopeHolderFactory = SingleInstanceFactory(                    BeanDefinition(
                        rootScopeQualifier,
                        RalvaNoScopeHolder::class,
                        null,
                        scopeHolderDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                // The singleton is queued for eager creation only when the module itself was
                // declared created-at-start.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(scopeHolderFactory)
                }
                // The KoinDefinition result is discarded because no binding or options are
                // attached to it.
                KoinDefinition(module, scopeHolderFactory)
                // Analytics is a factory, so every lookup gets a new RalvaNoAnalyticsImpl;
                // bind makes it resolvable through the RalvaNoAnalytics interface too.
                val analyticsDefinition = AttachUserPhoneModuleAttachUserPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            RalvaNoAnalyticsImpl::class,
                            null,
                            analyticsDefinition,
                            Kind.Factory,
                            emptyList()
                        )).also { module.indexPrimaryType(it) }).bind(RalvaNoAnalytics::class)
                // The contents of the named scope come from the v0_2(4) declaration.
                module.scope(named("Attach_user_phone_scope"), v0_2(4))
                val viewModelDefinition = app.lambdas3.ScopeLambdaDispatcher(3)
                // The view model has no interface binding, so it resolves only by
                // RalvaNoViewModel, with a new instance on each lookup.
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        RalvaNoViewModel::class,
                        null,
                        viewModelDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, viewModelFactory)
                Unit
            }

            12 -> {
                val module = parameter0 as Module
                val useCaseDefinition = HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val factory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetStringUrlFromArtListUrlDataUseCase::class,
                        null,
                        useCaseDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                // Calling onOptions with null applies no options and leaves the factory as
                // registered.
                KoinDefinition(module, factory).onOptions(null)
                // Declares the named scope, whose definitions come from ScopeDeclaration(2).
                module.scope(named("homepage_tab_list_scope"), ScopeDeclaration(2))
                Unit
            }

            13 -> {
                val module = parameter0 as Module
                val collectorDefinition = DefaultDataCollectorModuleDefaultDataCollectorModuleLambdaInlinedSingleOfDefaultClosure0x1()
                // The collector is a root-scope singleton, so every resolution returns the same
                // instance once it has been created.
                val factory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DefaultDataCollectorImpl::class,
                        null,
                        collectorDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // The binding adds DefaultDataCollector as a secondary type, so lookups by that
                // interface reach this same singleton.
                KoinDefinition(module, factory).bind(DefaultDataCollector::class)
                Unit
            }

            14 -> {
                val definition = parameter0 as BeanDefinition<Any>
                // Marks the definition for eager creation when Koin starts. It works as an options
                // callback applied to a definition.
                definition.createdAtStart()
                Unit
            }

            15 -> {
                parameter0 as StoreListitemBannerBinding
                // Makes the banner's progress view visible and leaves the other views untouched.
                parameter0.progress.isVisible = true
                Unit
            }

            16 -> {
                val dsl = parameter0 as ScopeDSL
                // Every definition in this branch uses dsl.scopeQualifier, so it lives in the
                // scope being declared rather than in the root. Lookups of StateHandlerScope must
                // pass this same name qualifier.
                val qualifier = named("MOBILE_PAYMENT_STATE_HANDLER_SCOPE")
                val scopeDefinition = app.di.definitions2.LastLoginLambda(15)
                val definition = BeanDefinition(
                    dsl.scopeQualifier,
                    StateHandlerScope::class,
                    qualifier,
                    scopeDefinition,
                    Kind.Scoped,
                    emptyList()
                )
                val factory = ScopedInstanceFactory(definition)
                dsl.module.indexPrimaryType(factory)
                // KindSelectedFunction1(9), adapted by typed(), becomes the callback Koin runs
                // when this scoped instance is closed.
                KoinDefinition(dsl.module, factory).onClose(KindSelectedFunction1(9).typed())
                val handlerDefinition = app.lambdas3.RalvaNoInputCodeDefinition(12)
                val handlerBeanDefinition = BeanDefinition(
                    dsl.scopeQualifier,
                    MobilePaymentStateHandler::class,
                    null,
                    handlerDefinition,
                    Kind.Scoped,
                    emptyList()
                )
                val handlerFactory = ScopedInstanceFactory(handlerBeanDefinition)
                dsl.module.indexPrimaryType(handlerFactory)
                // The state handler is scoped, so one instance is shared within each scope
                // instance.
                KoinDefinition(dsl.module, handlerFactory).bind(MobilePaymentStateHandler::class)
                val scenarioDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x9x1()
                val scenarioModule = dsl.module
                // PayByMobileScenario is a factory inside the scope, so each lookup creates a new
                // scenario.
                val scenarioFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier,
                        PayByMobileScenario::class,
                        null,
                        scenarioDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { scenarioModule.indexPrimaryType(it) }
                KoinDefinition(scenarioModule, scenarioFactory).onOptions(null)
                val viewModelDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedViewModelOfDefaultClosure0x9x1()
                val viewModelModule = dsl.module
                // The payment view model is registered without binding or options, as a per-lookup
                // factory within the scope.
                KoinDefinition(viewModelModule,
                    FactoryInstanceFactory(                        BeanDefinition(
                            dsl.scopeQualifier,
                            PurchasePhonePaymentViewModel::class,
                            null,
                            viewModelDefinition,
                            Kind.Factory,
                            emptyList()
                        )).also { viewModelModule.indexPrimaryType(it) })
                Unit
            }

            17 -> {
                parameter0 as RemoteConfigExperiment
                Unit
            }

            18 -> {
                // Returns whatever the repository's helper returns for the controller.
                ControlPlayerRepositoryImpl.seekForwardController(parameter0 as MediaController)
            }

            19 -> {
                parameter0 as SelectionMenuChangeColorView.SelectionColor
                Unit
            }

            20 -> {
                parameter0 as MiniBookDomain
                // Returns a new model with every field copied except these two: hasPriceOffer is
                // set to true and offerIds becomes a one-element list.
                parameter0.copy(
                    hasPriceOffer = true,
                    offerIds = listOf(113L)
                )
            }

            21 -> {
                parameter0 as ArtSliderTileItem
                Unit
            }

            else -> {
                // Any index other than 0–21, including negative values, registers the catalit
                // client singleton here.
                val module = parameter0 as Module
                val clientDefinition = CatalitClientDefinition(1)
                val factory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        LTCatalitClient::class,
                        null,
                        clientDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // The client is bound under its own class, which is also the type the definition
                // is indexed by.
                KoinDefinition(module, factory).bind(LTCatalitClient::class)
                Unit
            }
        }
    }
}
