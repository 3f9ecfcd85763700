/*
 * Koin module for Google Play billing in checkout. It registers two repositories as singletons and
 * the use cases, reducer, effect handler and purchase scenario as factories. It also adds
 * payment-scope and fragment-scope entries. Each definition is a Function2 object that fetches its
 * constructor arguments from the resolving Scope by type, with no qualifier or parameters. Koin
 * resolves each definition when it is first requested, so the order of declarations here does not
 * matter. Factories that take a repository all receive the same repository instance within one
 * container.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import app.lambdas3.DefinitionFactory
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.checkout.di.PAYMENT_SCOPE_NAME
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingNavigation
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingRootFragment
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.InAppPurchaseRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.inapp.RequestPurchasesUseCase
import scopes.ScopeDeclaration

fun googlePlayBillingModule(): Module = module {

    // Registered under the interface in angle brackets, not under the implementation the
    // definition returns, so callers must request InAppPurchaseRepository; one instance is made on
    // first request and then reused.
    single<InAppPurchaseRepository>(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedSingleOfDefaultClosure0x1()
    )
    single<GoogleBillingRepository>(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedSingleOfDefaultClosure0x2()
    )

    // A factory with no type argument is registered under its definition's return type, here
    // GetGoogleBillingStateFlowUseCase; each request builds a new instance.
    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )

    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x10()
    )

    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x9()
    )

    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x7()
    )

    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x6()
    )

    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x11()
    )

    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x2()
    )

    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x5()
    )

    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x3()
    )

    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x12()
    )

    // The explicit type argument equals the definition's own return type, so it does not change
    // the binding.
    factory<RequestPurchasesUseCase>(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x4()
    )

    factory(
        definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x8()
    )

    // The payment scope's Google Play part (its state handler and the in-app scenario); its body
    // is ScopeDeclaration case 7.
    scope(named(PAYMENT_SCOPE_NAME), ScopeDeclaration(7))

    // Definitions scoped to the billing root fragment: the navigation is built from that fragment.
    scope<GoogleBillingRootFragment> {
        // One GoogleBillingNavigation per fragment scope, shared by everything resolved from that
        // same scope; the cast only sets the generic type, which erasure leaves unchecked at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        scoped<GoogleBillingNavigation>(definition = DefinitionFactory(5) as Definition<GoogleBillingNavigation>)
        // Declared inside the fragment scope so that this view model's definition can resolve
        // scoped entries such as the navigation above.
        viewModel(definition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedViewModelOfDefaultClosure0x14x1())
    }
}
