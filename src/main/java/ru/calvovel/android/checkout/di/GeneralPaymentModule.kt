/*
 * Registers the checkout's Koin definitions: app-wide singles for the two analytics objects and
 * the saved payment state repository, root factories for repositories, providers and use cases,
 * and a named scope holding the purchase-process pieces. Singles are built once per container and
 * scoped entries once per scope instance, each on first lookup; factories build a new object on
 * every lookup. Lookups are lazy, so an entry may depend on one registered further down. Entries
 * inside the scope resolve only through an open scope of that name, though that scope can still
 * reach root entries.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.qualifier.named
import app.di.CongratulationBlockViewUpdateScope
import kotlinx.coroutines.cancel
import org.koin.dsl.onClose
import ru.calvovel.android.checkout.core.domain.scenario.MakePaymentScenario
import ru.calvovel.android.checkout.core.data.repository.LastUsedPaymentMethodRepositoryImpl
import ru.calvovel.android.checkout.core.data.PurchaseProcessStateHandlerLogger
import ru.calvovel.android.checkout.core.domain.PurchaseProcessEffectHandler
import ru.calvovel.android.checkout.core.domain.PurchaseProcessReducer
import ru.calvovel.android.checkout.core.domain.repository.LastUsedPaymentMethodRepository
import ru.calvovel.android.checkout.core.domain.usecase.usedpayment.GetLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.core.domain.usecase.usedpayment.SaveLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.core.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.core.domain.order.OrderPaymentCompletedPublisher
import ru.calvovel.android.checkout.core.domain.scenario.CalculateAvailablePaymentItemsScenario
import ru.calvovel.android.checkout.core.domain.usecase.BuildReturnFromPaymentLinksUseCase
import ru.calvovel.android.checkout.core.domain.usecase.CreateOrderUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GeneratePurchaseTraceIdUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.core.domain.usecase.ResolveAvailablePaymentMethodsUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.AwaitPaymentUrlCreationUseCase
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope
import ru.calvovel.android.checkout.analytics.CheckoutAnalytics
import ru.calvovel.android.checkout.di.providers.CurrencyProvider
import ru.calvovel.android.checkout.di.providers.CurrencyProviderImpl
import ru.calvovel.android.checkout.domain.repository.CheckoutRepository
import ru.calvovel.android.checkout.core.domain.repository.CheckoutRepository as CoreCheckoutRepository
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository
import ru.calvovel.android.checkout.parts.savestate.usecase.GetAndClearCheckoutSavedStateUseCase
import ru.calvovel.android.checkout.parts.savestate.usecase.HasSavedCheckoutStateUseCase
import ru.calvovel.android.checkout.purchaseprocess.analytics.PurchaseProcessAnalytics
import app.di.asDefinition

fun generalPaymentModule(): Module = module {
    // The single's main type is the one the definition returns, CheckoutAnalyticsImpl, and bind
    // adds CheckoutAnalytics, so lookups by either type give the same instance.
    single(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedSingleOfDefaultClosure0x2().asDefinition()) bind CheckoutAnalytics::class

    single(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedSingleOfDefaultClosure0x3().asDefinition()) bind PurchaseProcessAnalytics::class

    // Without bind, these three factories resolve only by their concrete return types:
    // CheckoutReducer, the purchaseprocess.domain PurchaseProcessReducer and the domain.usecases
    // ResolveAvailablePaymentMethodsUseCase, which are distinct from the core.domain types of the
    // same names in the scope below.
    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x11().asDefinition())

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x1().asDefinition())

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3().asDefinition())

    // One repository instance serves both use cases below and every lookup of
    // SavePaymentStateRepository.
    single(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedSingleOfDefaultClosure0x1().asDefinition()) bind SavePaymentStateRepository::class
    // The use cases over the saved checkout state read that one repository.
    factory { GetAndClearCheckoutSavedStateUseCase(get()) }
    factory { HasSavedCheckoutStateUseCase(get()) }
    // The payment method last paid with, kept in the preferences: the checkout preselects it.
    factory<LastUsedPaymentMethodRepository> { LastUsedPaymentMethodRepositoryImpl(get(), get()) }
    // As factories, each use case built here receives a newly built repository from the factory
    // above.
    factory { GetLastUsedPaymentMethodUseCase(get()) }
    factory { SaveLastUsedPaymentMethodUseCase(get()) }

    // These root factories build domain.usecases use cases, each over one root dependency:
    // CheckoutRepository, AbTestService, RemoteConfig or AppConfigurationProvider.
    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x4().asDefinition())

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x2().asDefinition())

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1().asDefinition())

    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x10().asDefinition())

    // Passed as a plain two-argument function; each lookup, by CheckoutRepositoryImpl or
    // CheckoutRepository, builds a new repository.
    factory(definition = GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x5()) bind CheckoutRepository::class

    // The checkout repository above needs this; if it were missing, that lookup would throw at
    // resolution rather than at module load.
    factory<CurrencyProvider> { CurrencyProviderImpl(get()) }
    // The checkout core's repository, which the purchase-complete scenario and worker ask the root for.
    factory<CoreCheckoutRepository> { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x16().invoke(this, it) as CoreCheckoutRepository }
    // The checkout screen's view model (CheckoutFragment's scope) resolves the payment page's address from the root.
    factory { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x15().invoke(this, it) }
    // The checkout core's own scope, which CheckoutScopeHolder opens: its state handler, reducer, effect handler and parts.
    scope(named(CHECKOUT_SCOPE_NAME)) {
        // One coroutine scope per checkout scope instance, found only with this qualifier; closing
        // the checkout scope cancels it, and the ?. skips the cancel when null is passed.
        scoped(named("CHECKOUT_STATE_HANDLER_SCOPE")) { StateHandlerScope() } onClose { it?.cancel() }
        // Scoped, so everything built in one checkout scope sees the same state handler; the as
        // cast throws at lookup if the built object is not a PurchaseProcessStateHandler.
        scoped<PurchaseProcessStateHandler> { CongratulationBlockViewUpdateScope(18).invoke(this, it) as PurchaseProcessStateHandler }
        scoped { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x3().invoke(this, it) as PurchaseProcessStateHandlerLogger } bind StateHandlerLogger::class
        scoped<OrderPaymentCompletedPublisher> { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedScopedOfDefaultClosure0x0x2().invoke(this, it) as OrderPaymentCompletedPublisher }
        // A new reducer per lookup; its four arguments resolve by constructor type, first from
        // this scope and then from the root.
        factory { PurchaseProcessReducer(get(), get(), get(), get()) }
        factory<PurchaseProcessEffectHandler> { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x2().invoke(this, it) as PurchaseProcessEffectHandler }
        factory<GetInAppDataUseCase> { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x3().invoke(this, it) as GetInAppDataUseCase }
        factory<GeneratePurchaseTraceIdUseCase> { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x4().invoke(this, it) as GeneratePurchaseTraceIdUseCase }
        factory<CreateOrderUseCase> { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x5().invoke(this, it) as CreateOrderUseCase }
        factory<AwaitPaymentUrlCreationUseCase> { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x6().invoke(this, it) as AwaitPaymentUrlCreationUseCase }
        factory<BuildReturnFromPaymentLinksUseCase> { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x7().invoke(this, it) as BuildReturnFromPaymentLinksUseCase }
        factory<CalculateAvailablePaymentItemsScenario> { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x8().invoke(this, it) as CalculateAvailablePaymentItemsScenario }
        // This core.domain.usecase type is separate from the root's domain.usecases type of the
        // same name.
        factory<ResolveAvailablePaymentMethodsUseCase> { ResolveAvailablePaymentMethodsUseCase(get()) }
        // The MakePaymentScenarioFactory object itself is the definition Koin calls on each
        // lookup.
        factory<MakePaymentScenario>(definition = MakePaymentScenarioFactory())
        // The order screen (OrderFragment) takes its view model from this scope.
        factory { GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x0x1().invoke(this, it) }
    }
}
