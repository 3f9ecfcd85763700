/*
 * Runs one of fifteen fixed bodies, chosen by the constructor argument `a`, as a one-argument
 * function, with a shared fallback body for every other value. Most bodies cast the argument to
 * the type they expect and return something derived from it: a list of two bounds, a nullable
 * serializer, the runtime class of a block, a modified copy, or Unit after a SQLite delete or a
 * scope cancel. Cases 5, 6 and 14 register Koin definitions instead, into the Module or ScopeDSL
 * they receive. Each registration follows the same order: build a BeanDefinition, wrap it in an
 * instance factory that matches its Kind, index it under its primary type, then wrap it in a
 * KoinDefinition to apply options, bindings or a close callback. The instance keeps no state
 * besides `a`. Everything a branch produces is either returned or written into the module or scope
 * passed in, so the same instance can be invoked many times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package androidx.compose.foundation.layout

import app.di.typed
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.animation.core.q0_2
import androidx.compose.animation.core.KindSelectedFunction1
import androidx.compose.animation.core.u0_2
import androidx.media3.session.MediaController
import androidx.sqlite.SQLiteConnection
import app.di.BranchFunction
import app.lambdas3.DefinitionDispatcher5
import app.lambdas3.IndexedLambda
import kotlinx.coroutines.cancel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import okhttp3.tls.internal.der.Validity
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.onClose
import ru.calvovel.android.checkout.core.data.PurchaseProcessStateHandlerLogger
import ru.calvovel.android.checkout.core.data.repository.CheckoutRepositoryImpl
import ru.calvovel.android.checkout.core.domain.PurchaseProcessEffectHandler
import ru.calvovel.android.checkout.core.domain.PurchaseProcessReducer
import ru.calvovel.android.checkout.core.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.core.domain.order.OrderPaymentCompletedPublisher
import ru.calvovel.android.checkout.core.domain.repository.CheckoutRepository
import ru.calvovel.android.checkout.core.domain.scenario.CalculateAvailablePaymentItemsScenario
import ru.calvovel.android.checkout.core.domain.scenario.MakePaymentScenario
import ru.calvovel.android.checkout.core.domain.usecase.BuildReturnFromPaymentLinksUseCase
import ru.calvovel.android.checkout.core.domain.usecase.CreateOrderUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GeneratePurchaseTraceIdUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.core.domain.usecase.ResolveAvailablePaymentMethodsUseCase
import ru.calvovel.android.checkout.core.domain.usecase.ResolveUriForPaymentSystemUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.AwaitPaymentUrlCreationUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.ConfirmOrderUseCase
import ru.calvovel.android.checkout.core.presentation.compose.checkout.factory.ArtsSectionFactory
import ru.calvovel.android.checkout.core.presentation.compose.checkout.factory.PayButtonFactory
import ru.calvovel.android.checkout.core.presentation.compose.checkout.factory.PaymentMethodsSectionFactory
import ru.calvovel.android.checkout.core.presentation.compose.checkout.factory.PurchaseCheckoutContentFactory
import ru.calvovel.android.checkout.core.presentation.compose.checkout.factory.SummarySectionFactory
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutViewModel
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderViewModel
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x1
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x10
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x11
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x12
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x13
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x14
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x15
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x16
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x2
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x3
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x4
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x5
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x6
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x7
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x8
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x9
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x1
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x2
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x3
import ru.calvovel.android.checkout.di.GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x0x1
import ru.calvovel.android.checkout.di.MakePaymentScenarioFactory
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedScopedOfDefaultClosure0x10x1
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.checkout.parts.payments.mobile.MobilePaymentModuleMobilePaymentModuleLambdaInlinedViewModelOfDefaultClosure0x10x1
import ru.calvovel.android.checkout.parts.payments.mobile.data.MobilePhoneRepositoryImpl
import ru.calvovel.android.checkout.parts.payments.mobile.data.PaymentOtpCheckRepositoryImpl
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentReducer
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePhoneEffectHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.MobilePhoneRepository
import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.PaymentOtpCheckRepository
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.AwaitPaymentOtpInfoUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.GetSavedPhoneNumberUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.PaymentOtpCheckUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.SavePhoneNumberUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.WaitTimeExpiredUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.MobileNavigation
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentFragment
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentViewModel
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.performance.performanceImplModule
import ru.calvovel.android.performance.di.PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.performance.di.PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.performance.di.PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.performance.di.PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.performance.di.PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x1
import ru.calvovel.android.performance.di.PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x2
import ru.calvovel.android.performance.di.PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x3
import ru.calvovel.android.performance.di.PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x4
import ru.calvovel.android.performance.di.PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x5
import ru.calvovel.android.performance.domain.usecases.RemoveTraceUseCase
import ru.calvovel.android.performance.domain.usecases.StartTraceUseCase
import ru.calvovel.android.performance.domain.usecases.StopTraceUseCase
import ru.calvovel.android.performance.interaction.api.PerformanceApiImpl
import ru.calvovel.android.performance.interaction.api.PerformanceModuleApi
import ru.calvovel.android.performance.interaction.tracker.CheckoutPerformanceTracker
import ru.calvovel.android.performance.interaction.tracker.OncePerSessionPerformanceTracker
import ru.calvovel.android.performance.interaction.tracker.OncePerSessionPerformanceTrackerImpl
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.performance.interaction.tracker.SubscriptionManagementPerformaceTracker
import ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl
import ru.calvovel.android.purchases.requestorder.data.OrderRepositoryImpl
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository
import ru.calvovel.android.subscription.presentation.model.LandingBlock
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope
import app.di.asDefinition

/**
 * Shared one-argument function; [a] selects which lambda body runs.
 */
class SharedIdFunction1(@JvmField val a: Int) : Function1<Any?, Any?> {

    /**
     * A single `when` on `a` picks the body, and that body's value is the return value, so callers
     * always get Any? and must cast it themselves. Every branch except the fallback casts the
     * argument to a non-null type. Passing null or a value of the wrong type to those branches
     * throws at the cast before any work is done.
     */
    override fun invoke(argument: Any?): Any? {
        // Only the exact values 0 through 14 have their own bodies. Any other value, 15 or -1 for
        // example, goes to the fallback at the end.
        return when (a) {
            // Cases 0, 2, 10 and 11 never touch the argument, so they accept anything, null
            // included, and return the Unit object.
            0 -> Unit
            1 -> {
                // The argument must be an okhttp DER Validity. Anything else fails here with a
                // ClassCastException.
                val validity = argument as Validity
                // The list always has two elements: index 0 holds the start bound `notBefore` and
                // index 1 holds the end bound `notAfter`.
                listOf(validity.notBefore, validity.notAfter)
            }
            2 -> Unit
            // Returns the argument itself and only checks that it is a String. A null or a
            // non-String throws instead of being converted.
            3 -> argument as String
            4 -> {
                // Nullable serializer for a class, falling back to a polymorphic one for interfaces
                val kClass = argument as KClass<Any>
                // `serializerOrNull` returns the serializer kotlinx.serialization can find for the
                // class, such as a built-in one for String or a generated one for a @Serializable
                // class, and null when there is none.
                var serializer: KSerializer<Any>? = kClass.serializerOrNull()
                if (serializer == null) {
                    // The fallback is tried only when no direct serializer exists. Interfaces get
                    // a PolymorphicSerializer, which picks the concrete subclass serializer at run
                    // time from the serializers module in use.
                    serializer = if (kClass.isInterface()) {
                        PolymorphicSerializer(kClass)
                    } else {
                        // A class that is not an interface and has no serializer stays null. For
                        // example, a plain unannotated class leads to a null result for the whole
                        // branch.
                        null
                    }
                }
                // The safe call keeps a null result as null. Otherwise the serializer is wrapped
                // so it can also write and read null: Int::class gives a nullable Int serializer,
                // and an interface gives a nullable polymorphic one.
                serializer?.nullable
            }
            5 -> {
                // Performance module definitions
                val module = argument as Module
                // Each definition object holds the creation code for one type. This branch only
                // wires these objects into the module and never calls them.
                val startTraceDefinition = PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // `rootScopeQualifier` puts every definition in this branch at the module's top
                // level, so they resolve from the root scope and not from a named one.
                val companion = ScopeRegistry.Companion
                val startTraceScope = companion.rootScopeQualifier
                // Factory kind means FactoryInstanceFactory builds a new instance on every
                // resolution. Nothing is cached between injections.
                val factoryKind = Kind.Factory
                // The secondary-type list starts empty. Extra lookup types come only from the
                // later `bind` calls.
                val startTraceTypes = emptyList<KClass<*>>()
                // Calling `indexPrimaryType` inside `also` records the factory in the module's
                // mapping under StartTraceUseCase before the factory is wrapped in a
                // KoinDefinition. Without this step the definition would exist but could not be
                // found by type.
                val startTraceFactory = FactoryInstanceFactory(                    BeanDefinition(startTraceScope, StartTraceUseCase::class, null, startTraceDefinition, factoryKind, startTraceTypes)).also { module.indexPrimaryType(it) }
                // A null options block applies no extra option, so the definition keeps exactly
                // the settings given to its BeanDefinition.
                KoinDefinition(module, startTraceFactory).onOptions(null)
                val stopTraceDefinition = PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val stopTraceScope = companion.rootScopeQualifier
                val stopTraceTypes = emptyList<KClass<*>>()
                val stopTraceFactory = FactoryInstanceFactory(                    BeanDefinition(stopTraceScope, StopTraceUseCase::class, null, stopTraceDefinition, factoryKind, stopTraceTypes)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, stopTraceFactory).onOptions(null)
                val removeTraceDefinition = PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val removeTraceScope = companion.rootScopeQualifier
                val removeTraceTypes = emptyList<KClass<*>>()
                val removeTraceFactory = FactoryInstanceFactory(                    BeanDefinition(removeTraceScope, RemoveTraceUseCase::class, null, removeTraceDefinition, factoryKind, removeTraceTypes)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, removeTraceFactory).onOptions(null)
                val performanceApiDefinition = PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val performanceApiScope = companion.rootScopeQualifier
                val performanceApiTypes = emptyList<KClass<*>>()
                // Binding PerformanceModuleApi adds that interface as a secondary type. A lookup
                // by the interface then runs the same factory and returns a new PerformanceApiImpl
                // each time.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(performanceApiScope, PerformanceApiImpl::class, null, performanceApiDefinition, factoryKind, performanceApiTypes)).also { module.indexPrimaryType(it) }).bind(PerformanceModuleApi::class)
                // The options object for the next singleton is built first but is only applied at
                // the `onOptions` call after the definition has been indexed.
                val startAppOptions = q0_2(14)
                val startAppDefinition = PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x1()
                val startAppScope = companion.rootScopeQualifier
                // Singleton kind means SingleInstanceFactory creates the instance once, on first
                // resolution, and returns that same object afterwards.
                val singletonKind = Kind.Singleton
                val startAppTypes = emptyList<KClass<*>>()
                val startAppFactory = SingleInstanceFactory(                    BeanDefinition(startAppScope, StartAppPerformanceTrace::class, null, startAppDefinition, singletonKind, startAppTypes)).also { module.indexPrimaryType(it) }
                // Only when the module was built with its created-at-start flag does the singleton
                // join the eager set, which is instantiated when Koin starts. Factory definitions
                // skip this step because they have no single instance to create early.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(startAppFactory)
                }
                // `typed()` adapts the options object to the options type that `onOptions`
                // expects. Its effect on the definition depends on that object alone.
                KoinDefinition(module, startAppFactory).onOptions(startAppOptions.typed())
                val oncePerSessionOptions = BranchFunction(5)
                val oncePerSessionDefinition = PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x2()
                val oncePerSessionScope = companion.rootScopeQualifier
                val oncePerSessionTypes = emptyList<KClass<*>>()
                // The same order is used for every singleton below: definition,
                // SingleInstanceFactory, index, optional eager preparation, then options.
                val oncePerSessionFactory = SingleInstanceFactory(                    BeanDefinition(oncePerSessionScope, OncePerSessionPerformanceTrackerImpl::class, null, oncePerSessionDefinition, singletonKind, oncePerSessionTypes)).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(oncePerSessionFactory)
                }
                // Options are applied before the binding, and then
                // OncePerSessionPerformanceTracker is added as a secondary type. Lookups by either
                // type share the one singleton instance.
                KoinDefinition(module, oncePerSessionFactory).onOptions(oncePerSessionOptions)
                    .bind(OncePerSessionPerformanceTracker::class)
                val subscriptionOptions = KindSelectedFunction1(8)
                val subscriptionDefinition = PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x3()
                val subscriptionScope = companion.rootScopeQualifier
                val subscriptionTypes = emptyList<KClass<*>>()
                val subscriptionFactory = SingleInstanceFactory(                    BeanDefinition(subscriptionScope, SubscriptionManagementPerformaceTracker::class, null, subscriptionDefinition, singletonKind, subscriptionTypes)).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(subscriptionFactory)
                }
                // The lambda receives the BeanDefinition as `this` and passes it to
                // `subscriptionOptions`, so those options can change the definition directly.
                KoinDefinition(module, subscriptionFactory).onOptions { subscriptionOptions(this) }
                val checkoutOptions = u0_2(4)
                val checkoutDefinition = PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x4()
                val checkoutScope = companion.rootScopeQualifier
                val checkoutTypes = emptyList<KClass<*>>()
                val checkoutFactory = SingleInstanceFactory(                    BeanDefinition(checkoutScope, CheckoutPerformanceTracker::class, null, checkoutDefinition, singletonKind, checkoutTypes)).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(checkoutFactory)
                }
                // Same forwarding as above: the BeanDefinition receiver is handed to
                // `checkoutOptions`.
                KoinDefinition(module, checkoutFactory).onOptions { checkoutOptions(this) }
                val readersLoadOptions = IndexedLambda(4)
                val readersLoadDefinition = PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x5()
                val readersLoadScope = companion.rootScopeQualifier
                val readersLoadTypes = emptyList<KClass<*>>()
                val readersLoadFactory = SingleInstanceFactory(                    BeanDefinition(readersLoadScope, ReadersLoadPerformanceTrack::class, null, readersLoadDefinition, singletonKind, readersLoadTypes)).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(readersLoadFactory)
                }
                // This is the last singleton. It also gets its options through a lambda that
                // forwards the BeanDefinition receiver.
                KoinDefinition(module, readersLoadFactory).onOptions { readersLoadOptions(this) }
                // `performanceImplModule` is added to this module's included modules, so loading
                // this module also loads its definitions. The call comes after this branch's own
                // definitions have been registered.
                module.includes(performanceImplModule)
                // The registration branches return Unit, so callers only see their effect on the
                // module.
                Unit
            }
            6 -> {
                // Mobile payment module definitions
                val module = argument as Module
                // The two repositories are singletons, so every consumer in the app shares one
                // phone repository and one OTP-check repository.
                val phoneRepositoryDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val companion = ScopeRegistry.Companion
                val phoneRepositoryScope = companion.rootScopeQualifier
                val singletonKind = Kind.Singleton
                val phoneRepositoryTypes = emptyList<KClass<*>>()
                val phoneRepositoryFactory = SingleInstanceFactory(                    BeanDefinition(phoneRepositoryScope, MobilePhoneRepositoryImpl::class, null, phoneRepositoryDefinition, singletonKind, phoneRepositoryTypes)).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(phoneRepositoryFactory)
                }
                // The binding lets consumers ask for the MobilePhoneRepository interface. They
                // receive the shared MobilePhoneRepositoryImpl instance.
                KoinDefinition(module, phoneRepositoryFactory).bind(MobilePhoneRepository::class)
                val otpRepositoryDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val otpRepositoryScope = companion.rootScopeQualifier
                val otpRepositoryTypes = emptyList<KClass<*>>()
                val otpRepositoryFactory = SingleInstanceFactory(                    BeanDefinition(otpRepositoryScope, PaymentOtpCheckRepositoryImpl::class, null, otpRepositoryDefinition, singletonKind, otpRepositoryTypes)).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(otpRepositoryFactory)
                }
                // PaymentOtpCheckRepository resolves to the single PaymentOtpCheckRepositoryImpl
                // registered just above.
                KoinDefinition(module, otpRepositoryFactory).bind(PaymentOtpCheckRepository::class)
                // From here to the reducer, each definition is a root-scope factory, so each
                // injection gets a fresh use case, handler or reducer.
                val otpCheckDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val otpCheckScope = companion.rootScopeQualifier
                // The factory kind is fetched once and reused for all the factory definitions that
                // follow in this branch.
                val factoryKind = Kind.Factory
                val otpCheckTypes = emptyList<KClass<*>>()
                val otpCheckFactory = FactoryInstanceFactory(                    BeanDefinition(otpCheckScope, PaymentOtpCheckUseCase::class, null, otpCheckDefinition, factoryKind, otpCheckTypes)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, otpCheckFactory).onOptions(null)
                val awaitOtpDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val awaitOtpScope = companion.rootScopeQualifier
                val awaitOtpTypes = emptyList<KClass<*>>()
                val awaitOtpFactory = FactoryInstanceFactory(                    BeanDefinition(awaitOtpScope, AwaitPaymentOtpInfoUseCase::class, null, awaitOtpDefinition, factoryKind, awaitOtpTypes)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, awaitOtpFactory).onOptions(null)
                val savePhoneDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val savePhoneScope = companion.rootScopeQualifier
                val savePhoneTypes = emptyList<KClass<*>>()
                val savePhoneFactory = FactoryInstanceFactory(                    BeanDefinition(savePhoneScope, SavePhoneNumberUseCase::class, null, savePhoneDefinition, factoryKind, savePhoneTypes)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, savePhoneFactory).onOptions(null)
                val savedPhoneDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val savedPhoneScope = companion.rootScopeQualifier
                val savedPhoneTypes = emptyList<KClass<*>>()
                val savedPhoneFactory = FactoryInstanceFactory(                    BeanDefinition(savedPhoneScope, GetSavedPhoneNumberUseCase::class, null, savedPhoneDefinition, factoryKind, savedPhoneTypes)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, savedPhoneFactory).onOptions(null)
                val waitTimeDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val waitTimeScope = companion.rootScopeQualifier
                val waitTimeTypes = emptyList<KClass<*>>()
                val waitTimeFactory = FactoryInstanceFactory(                    BeanDefinition(waitTimeScope, WaitTimeExpiredUseCase::class, null, waitTimeDefinition, factoryKind, waitTimeTypes)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, waitTimeFactory).onOptions(null)
                val confirmOrderDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val confirmOrderScope = companion.rootScopeQualifier
                val confirmOrderTypes = emptyList<KClass<*>>()
                val confirmOrderFactory = FactoryInstanceFactory(                    BeanDefinition(confirmOrderScope, ConfirmOrderUseCase::class, null, confirmOrderDefinition, factoryKind, confirmOrderTypes)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, confirmOrderFactory).onOptions(null)
                val effectHandlerDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val effectHandlerScope = companion.rootScopeQualifier
                val effectHandlerTypes = emptyList<KClass<*>>()
                // The effect handler is a factory too, so two consumers never receive the same
                // handler object.
                val effectHandlerFactory = FactoryInstanceFactory(                    BeanDefinition(effectHandlerScope, MobilePhoneEffectHandler::class, null, effectHandlerDefinition, factoryKind, effectHandlerTypes)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, effectHandlerFactory).onOptions(null)
                val reducerDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                val reducerScope = companion.rootScopeQualifier
                val reducerTypes = emptyList<KClass<*>>()
                val reducerFactory = FactoryInstanceFactory(                    BeanDefinition(reducerScope, MobilePaymentReducer::class, null, reducerDefinition, factoryKind, reducerTypes)).also { module.indexPrimaryType(it) }
                KoinDefinition(module, reducerFactory).onOptions(null)
                // This declares a separate scope named "Payment_scope". What it contains is
                // decided by the declaration object passed in, not by this branch.
                module.scope(named("Payment_scope"), scopes.ScopeDeclaration(16))
                // Using the fragment's class as a TypeQualifier keys the next definitions to a
                // scope tied to PhonePaymentFragment instead of the root scope.
                val qualifier = TypeQualifier(PhonePaymentFragment::class)
                // The ScopeDSL is built directly on the same module. The definitions below go into
                // that module's mapping but carry the fragment scope qualifier.
                val dsl = ScopeDSL(qualifier, module)
                val viewModelDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedViewModelOfDefaultClosure0x10x1()
                val viewModelModule = dsl.module
                val viewModelScope = dsl.scopeQualifier
                val viewModelTypes = emptyList<KClass<*>>()
                // Like other Koin view-model definitions, the view model is registered with
                // factory kind in the fragment scope. Each resolution calls its definition again.
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(viewModelScope, PhonePaymentViewModel::class, null, viewModelDefinition, factoryKind, viewModelTypes)).also { viewModelModule.indexPrimaryType(it) }
                KoinDefinition(viewModelModule, viewModelFactory).onOptions(null)
                val navigationDefinition = MobilePaymentModuleMobilePaymentModuleLambdaInlinedScopedOfDefaultClosure0x10x1()
                val navigationScope = dsl.scopeQualifier
                // Scoped kind keeps one MobileNavigation for each open scope instance. It is
                // dropped when that scope closes, and a new scope instance gets a new object.
                val scopedKind = Kind.Scoped
                val navigationTypes = emptyList<KClass<*>>()
                val navigationBeanDefinition = BeanDefinition(
                    navigationScope, MobileNavigation::class, null, navigationDefinition, scopedKind, navigationTypes
                )
                val navigationFactory = ScopedInstanceFactory(navigationBeanDefinition)
                // Scoped definitions are indexed on the DSL's module, which is the same module as
                // `module` here.
                dsl.module.indexPrimaryType(navigationFactory)
                KoinDefinition(dsl.module, navigationFactory).onOptions(null)
                // Adding the fragment qualifier to the module's scopes records it as a declared
                // scope, matching what `Module.scope` does after running its block.
                module.scopes.add(qualifier)
                Unit
            }
            7 -> {
                val connection = argument as SQLiteConnection
                // The statement has no parameters and no WHERE clause, so running it empties
                // banners_table completely.
                val statement = connection.prepare("DELETE FROM banners_table")
                try {
                    // A single `step` executes the DELETE. Its boolean result is not used because
                    // a DELETE returns no rows.
                    statement.step()
                } finally {
                    // Closing in `finally` frees the statement even when `step` throws. The
                    // exception still reaches the caller, and the branch then returns nothing.
                    statement.close()
                }
                Unit
            }
            8 -> {
                val connection = argument as SQLiteConnection
                // Same pattern as case 7: every row of pdf_book_position is deleted in one step.
                val statement = connection.prepare("DELETE FROM pdf_book_position")
                try {
                    statement.step()
                } finally {
                    // The statement is closed on both success and failure, as in case 7.
                    statement.close()
                }
                Unit
            }
            // The argument must be a media3 MediaController. The branch returns whatever
            // `handleMediaController` returns.
            9 -> ControlPlayerRepositoryImpl.handleMediaController(argument as MediaController)
            10 -> Unit
            11 -> Unit
            12 -> {
                val block = argument as LandingBlock
                // Returns the runtime class of the block, not its declared type. A block that is
                // an instance of some subclass of LandingBlock yields that subclass's KClass, and
                // two blocks of the same subclass yield equal values.
                block::class
            }
            13 -> {
                val domain = argument as MiniBookDomain
                // `copy` keeps every other property of the book and replaces `offerIds` with a new
                // single-element list, so the argument itself is left unchanged.
                domain.copy(offerIds = listOf(113L))
            }
            14 -> {
                // Checkout state handler scope definitions
                val dsl = argument as ScopeDSL
                // This qualifier is used for the StateHandlerScope definition only. Lookups must
                // pass the same name, while all the other definitions below are registered without
                // a qualifier.
                val qualifier = named("CHECKOUT_STATE_HANDLER_SCOPE")
                val scopeDefinition = app.lambdas3.IndexedLambda(23)
                val stateScopeQualifier = dsl.scopeQualifier
                // Scoped kind is fetched once and reused for every scoped definition that follows
                // in this branch.
                val scopedKind = Kind.Scoped
                val stateScopeTypes = emptyList<KClass<*>>()
                val stateScopeBeanDefinition = BeanDefinition(
                    stateScopeQualifier, StateHandlerScope::class, qualifier, scopeDefinition, scopedKind, stateScopeTypes
                )
                // There is one StateHandlerScope for each instance of the enclosing scope.
                val stateScopeFactory = ScopedInstanceFactory(stateScopeBeanDefinition)
                dsl.module.indexPrimaryType(stateScopeFactory)
                // `onClose` attaches a callback that Koin runs when this scoped instance is
                // dropped, for example when the scope closes. The callback is built by `u0_2(12)`
                // and then adapted by `typed()`.
                KoinDefinition(dsl.module, stateScopeFactory).onClose(u0_2(12).typed())
                val stateHandlerDefinition = app.di.CongratulationBlockViewUpdateScope(18)
                val stateHandlerScope = dsl.scopeQualifier
                val stateHandlerTypes = emptyList<KClass<*>>()
                val stateHandlerBeanDefinition = BeanDefinition(
                    stateHandlerScope, PurchaseProcessStateHandler::class, null, stateHandlerDefinition, scopedKind, stateHandlerTypes
                )
                // Being scoped, the state handler is shared by every consumer that resolves it
                // within the same scope instance.
                val stateHandlerFactory = ScopedInstanceFactory(stateHandlerBeanDefinition)
                dsl.module.indexPrimaryType(stateHandlerFactory)
                KoinDefinition(dsl.module, stateHandlerFactory).bind(PurchaseProcessStateHandler::class)
                val reducerDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
                val reducerModule = dsl.module
                val reducerScope = dsl.scopeQualifier
                val factoryKind = Kind.Factory
                val reducerTypes = emptyList<KClass<*>>()
                // The definition object is passed through `asDefinition()` before being stored.
                // This is also done for the pay button, payment-methods section and
                // payment-methods use case definitions below.
                val reducerFactory = FactoryInstanceFactory(                    BeanDefinition(reducerScope, PurchaseProcessReducer::class, null, reducerDefinition.asDefinition(), factoryKind, reducerTypes)).also { reducerModule.indexPrimaryType(it) }
                KoinDefinition(reducerModule, reducerFactory).onOptions(null)
                val effectHandlerDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x2()
                val effectHandlerModule = dsl.module
                val effectHandlerScope = dsl.scopeQualifier
                val effectHandlerTypes = emptyList<KClass<*>>()
                // Factories in this branch, such as this effect handler, are created fresh on each
                // resolution but can only be resolved inside the scope.
                val effectHandlerFactory = FactoryInstanceFactory(                    BeanDefinition(effectHandlerScope, PurchaseProcessEffectHandler::class, null, effectHandlerDefinition, factoryKind, effectHandlerTypes)).also { effectHandlerModule.indexPrimaryType(it) }
                KoinDefinition(effectHandlerModule, effectHandlerFactory).onOptions(null)
                val inAppDataDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x3()
                val inAppDataModule = dsl.module
                val inAppDataScope = dsl.scopeQualifier
                val inAppDataTypes = emptyList<KClass<*>>()
                val inAppDataFactory = FactoryInstanceFactory(                    BeanDefinition(inAppDataScope, GetInAppDataUseCase::class, null, inAppDataDefinition, factoryKind, inAppDataTypes)).also { inAppDataModule.indexPrimaryType(it) }
                KoinDefinition(inAppDataModule, inAppDataFactory).onOptions(null)
                val traceIdDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x4()
                val traceIdModule = dsl.module
                val traceIdScope = dsl.scopeQualifier
                val traceIdTypes = emptyList<KClass<*>>()
                val traceIdFactory = FactoryInstanceFactory(                    BeanDefinition(traceIdScope, GeneratePurchaseTraceIdUseCase::class, null, traceIdDefinition, factoryKind, traceIdTypes)).also { traceIdModule.indexPrimaryType(it) }
                KoinDefinition(traceIdModule, traceIdFactory).onOptions(null)
                val createOrderDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x5()
                val createOrderModule = dsl.module
                val createOrderScope = dsl.scopeQualifier
                val createOrderTypes = emptyList<KClass<*>>()
                val createOrderFactory = FactoryInstanceFactory(                    BeanDefinition(createOrderScope, CreateOrderUseCase::class, null, createOrderDefinition, factoryKind, createOrderTypes)).also { createOrderModule.indexPrimaryType(it) }
                KoinDefinition(createOrderModule, createOrderFactory).onOptions(null)
                val awaitUrlDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x6()
                val awaitUrlModule = dsl.module
                val awaitUrlScope = dsl.scopeQualifier
                val awaitUrlTypes = emptyList<KClass<*>>()
                val awaitUrlFactory = FactoryInstanceFactory(                    BeanDefinition(awaitUrlScope, AwaitPaymentUrlCreationUseCase::class, null, awaitUrlDefinition, factoryKind, awaitUrlTypes)).also { awaitUrlModule.indexPrimaryType(it) }
                KoinDefinition(awaitUrlModule, awaitUrlFactory).onOptions(null)
                val returnLinksDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x7()
                val returnLinksModule = dsl.module
                val returnLinksScope = dsl.scopeQualifier
                val returnLinksTypes = emptyList<KClass<*>>()
                val returnLinksFactory = FactoryInstanceFactory(                    BeanDefinition(returnLinksScope, BuildReturnFromPaymentLinksUseCase::class, null, returnLinksDefinition, factoryKind, returnLinksTypes)).also { returnLinksModule.indexPrimaryType(it) }
                KoinDefinition(returnLinksModule, returnLinksFactory).onOptions(null)
                // The order repository is scoped, so everything within one scope instance works
                // against the same repository object.
                val orderRepositoryDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x1()
                val orderRepositoryScope = dsl.scopeQualifier
                val orderRepositoryTypes = emptyList<KClass<*>>()
                val orderRepositoryBeanDefinition = BeanDefinition(
                    orderRepositoryScope, OrderRepositoryImpl::class, null, orderRepositoryDefinition, scopedKind, orderRepositoryTypes
                )
                val orderRepositoryFactory = ScopedInstanceFactory(orderRepositoryBeanDefinition)
                dsl.module.indexPrimaryType(orderRepositoryFactory)
                // Options are applied first, and then OrderRepository is added as a secondary
                // type. Lookups by the interface and by the implementation return the same scoped
                // instance.
                KoinDefinition(dsl.module, orderRepositoryFactory).onOptions(null)
                    .binds(arrayOf(OrderRepository::class))
                val publisherDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x2()
                val publisherScope = dsl.scopeQualifier
                val publisherTypes = emptyList<KClass<*>>()
                val publisherBeanDefinition = BeanDefinition(
                    publisherScope, OrderPaymentCompletedPublisher::class, null, publisherDefinition, scopedKind, publisherTypes
                )
                // The publisher is scoped, so all consumers in one scope instance share one
                // publisher. A new scope instance gets its own.
                val publisherFactory = ScopedInstanceFactory(publisherBeanDefinition)
                dsl.module.indexPrimaryType(publisherFactory)
                KoinDefinition(dsl.module, publisherFactory).onOptions(null)
                val paymentItemsDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x8()
                val paymentItemsModule = dsl.module
                val paymentItemsScope = dsl.scopeQualifier
                val paymentItemsTypes = emptyList<KClass<*>>()
                val paymentItemsFactory = FactoryInstanceFactory(                    BeanDefinition(paymentItemsScope, CalculateAvailablePaymentItemsScenario::class, null, paymentItemsDefinition, factoryKind, paymentItemsTypes)).also { paymentItemsModule.indexPrimaryType(it) }
                KoinDefinition(paymentItemsModule, paymentItemsFactory).onOptions(null)
                val artsSectionDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x9()
                val artsSectionModule = dsl.module
                val artsSectionScope = dsl.scopeQualifier
                val artsSectionTypes = emptyList<KClass<*>>()
                val artsSectionFactory = FactoryInstanceFactory(                    BeanDefinition(artsSectionScope, ArtsSectionFactory::class, null, artsSectionDefinition, factoryKind, artsSectionTypes)).also { artsSectionModule.indexPrimaryType(it) }
                KoinDefinition(artsSectionModule, artsSectionFactory).onOptions(null)
                val payButtonDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x10()
                val payButtonModule = dsl.module
                val payButtonScope = dsl.scopeQualifier
                val payButtonTypes = emptyList<KClass<*>>()
                // The pay button definition also goes through `asDefinition()` before the factory
                // is built.
                val payButtonFactory = FactoryInstanceFactory(                    BeanDefinition(payButtonScope, PayButtonFactory::class, null, payButtonDefinition.asDefinition(), factoryKind, payButtonTypes)).also { payButtonModule.indexPrimaryType(it) }
                KoinDefinition(payButtonModule, payButtonFactory).onOptions(null)
                val methodsSectionDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x11()
                val methodsSectionModule = dsl.module
                val methodsSectionScope = dsl.scopeQualifier
                val methodsSectionTypes = emptyList<KClass<*>>()
                val methodsSectionFactory = FactoryInstanceFactory(                    BeanDefinition(methodsSectionScope, PaymentMethodsSectionFactory::class, null, methodsSectionDefinition.asDefinition(), factoryKind, methodsSectionTypes)).also { methodsSectionModule.indexPrimaryType(it) }
                KoinDefinition(methodsSectionModule, methodsSectionFactory).onOptions(null)
                val summarySectionDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x12()
                val summarySectionModule = dsl.module
                val summarySectionScope = dsl.scopeQualifier
                val summarySectionTypes = emptyList<KClass<*>>()
                val summarySectionFactory = FactoryInstanceFactory(                    BeanDefinition(summarySectionScope, SummarySectionFactory::class, null, summarySectionDefinition, factoryKind, summarySectionTypes)).also { summarySectionModule.indexPrimaryType(it) }
                KoinDefinition(summarySectionModule, summarySectionFactory).onOptions(null)
                val checkoutContentDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x13()
                val checkoutContentModule = dsl.module
                val checkoutContentScope = dsl.scopeQualifier
                val checkoutContentTypes = emptyList<KClass<*>>()
                val checkoutContentFactory = FactoryInstanceFactory(                    BeanDefinition(checkoutContentScope, PurchaseCheckoutContentFactory::class, null, checkoutContentDefinition, factoryKind, checkoutContentTypes)).also { checkoutContentModule.indexPrimaryType(it) }
                KoinDefinition(checkoutContentModule, checkoutContentFactory).onOptions(null)
                // The checkout view model's definition object is built from
                // `DefinitionDispatcher5(17)`, not from a closure class like its neighbours.
                val checkoutViewModelDefinition = DefinitionDispatcher5(17)
                val checkoutViewModelModule = dsl.module
                val checkoutViewModelScope = dsl.scopeQualifier
                val checkoutViewModelTypes = emptyList<KClass<*>>()
                val checkoutViewModelFactory = FactoryInstanceFactory(                    BeanDefinition(checkoutViewModelScope, PurchaseCheckoutViewModel::class, null, checkoutViewModelDefinition, factoryKind, checkoutViewModelTypes)).also { checkoutViewModelModule.indexPrimaryType(it) }
                // The wrapping alone adds no options, bindings or close callback. The factory has
                // already been indexed inside `also`.
                KoinDefinition(checkoutViewModelModule, checkoutViewModelFactory)
                val makePaymentDefinition = MakePaymentScenarioFactory()
                val makePaymentModule = dsl.module
                val makePaymentScope = dsl.scopeQualifier
                val makePaymentTypes = emptyList<KClass<*>>()
                val makePaymentFactory = FactoryInstanceFactory(                    BeanDefinition(makePaymentScope, MakePaymentScenario::class, null, makePaymentDefinition, factoryKind, makePaymentTypes)).also { makePaymentModule.indexPrimaryType(it) }
                // Like the checkout view model, the payment scenario is indexed and wrapped
                // without further options.
                KoinDefinition(makePaymentModule, makePaymentFactory)
                val loggerDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x3()
                val loggerScope = dsl.scopeQualifier
                val loggerTypes = emptyList<KClass<*>>()
                val loggerBeanDefinition = BeanDefinition(
                    loggerScope, PurchaseProcessStateHandlerLogger::class, null, loggerDefinition, scopedKind, loggerTypes
                )
                val loggerFactory = ScopedInstanceFactory(loggerBeanDefinition)
                dsl.module.indexPrimaryType(loggerFactory)
                // The logger is scoped and bound to StateHandlerLogger, so a request for that
                // interface inside the scope returns this same PurchaseProcessStateHandlerLogger.
                KoinDefinition(dsl.module, loggerFactory).onOptions(null)
                    .binds(arrayOf(StateHandlerLogger::class))
                val paymentMethodsDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x14()
                val paymentMethodsModule = dsl.module
                val paymentMethodsScope = dsl.scopeQualifier
                val paymentMethodsTypes = emptyList<KClass<*>>()
                // The payment-methods use case definition is adapted with `asDefinition()` as
                // well.
                val paymentMethodsFactory = FactoryInstanceFactory(                    BeanDefinition(paymentMethodsScope, ResolveAvailablePaymentMethodsUseCase::class, null, paymentMethodsDefinition.asDefinition(), factoryKind, paymentMethodsTypes)).also { paymentMethodsModule.indexPrimaryType(it) }
                KoinDefinition(paymentMethodsModule, paymentMethodsFactory).onOptions(null)
                val paymentUriDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x15()
                val paymentUriModule = dsl.module
                val paymentUriScope = dsl.scopeQualifier
                val paymentUriTypes = emptyList<KClass<*>>()
                val paymentUriFactory = FactoryInstanceFactory(                    BeanDefinition(paymentUriScope, ResolveUriForPaymentSystemUseCase::class, null, paymentUriDefinition, factoryKind, paymentUriTypes)).also { paymentUriModule.indexPrimaryType(it) }
                KoinDefinition(paymentUriModule, paymentUriFactory).onOptions(null)
                val checkoutRepositoryDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x16()
                val checkoutRepositoryModule = dsl.module
                val checkoutRepositoryScope = dsl.scopeQualifier
                val checkoutRepositoryTypes = emptyList<KClass<*>>()
                // The checkout repository is a factory bound to CheckoutRepository. Each lookup by
                // the interface inside the scope builds a new CheckoutRepositoryImpl.
                KoinDefinition(checkoutRepositoryModule,
                    FactoryInstanceFactory(                        BeanDefinition(checkoutRepositoryScope, CheckoutRepositoryImpl::class, null, checkoutRepositoryDefinition, factoryKind, checkoutRepositoryTypes)).also { checkoutRepositoryModule.indexPrimaryType(it) }).binds(arrayOf(CheckoutRepository::class))
                val orderViewModelDefinition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()
                val orderViewModelModule = dsl.module
                val orderViewModelScope = dsl.scopeQualifier
                val orderViewModelTypes = emptyList<KClass<*>>()
                // The order view model is registered as a scope factory, with no options or
                // bindings.
                KoinDefinition(orderViewModelModule,
                    FactoryInstanceFactory(                        BeanDefinition(orderViewModelScope, OrderViewModel::class, null, orderViewModelDefinition, factoryKind, orderViewModelTypes)).also { orderViewModelModule.indexPrimaryType(it) })
                Unit
            }
            else -> {
                // This is the only cast to a nullable type, so null is accepted here. A non-null
                // value of any other type still throws.
                val scope = argument as StateHandlerScope?
                if (scope != null) {
                    // `cancel` cancels the Job in the scope's coroutine context, and with it the
                    // coroutines started in that scope. It throws IllegalStateException if the
                    // context has no Job.
                    scope.cancel()
                }
                // The fallback returns Unit whether or not a scope was passed.
                Unit
            }
        }
    }
}
