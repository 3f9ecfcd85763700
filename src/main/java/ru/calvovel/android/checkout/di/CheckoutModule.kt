/*
 * Builds the checkout DI configuration as a list of Koin modules. The first module registers the
 * checkout factories: a currency repository, user payment info and relogin use cases, order-await
 * start and stop, crash notifying and price formatting. It also holds one app-wide
 * CheckoutScopeHolder and a scope tied to CheckoutFragment. The payment, notify, completion,
 * processing, loader, order, analytics and pending-order modules follow it. Types this module
 * never defines, such as OrderRepository or AuthProvider, must come from another loaded module, or
 * the lookup fails when the factory runs.
 */
package ru.calvovel.android.checkout.di

import app.lambdas3.ComposeDispatchLambda
import app.lambdas3.SwitchFunction22
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.checkout.core.domain.repository.CurrencyRepository
import ru.calvovel.android.checkout.core.presentation.CheckoutFragment
import ru.calvovel.android.checkout.core.presentation.CheckoutViewModel
import ru.calvovel.android.checkout.core.presentation.navigation.CheckoutNavigation
import ru.calvovel.android.checkout.domain.usecases.GetRoundSumUseCase
import ru.calvovel.android.checkout.parts.completion.di.checkoutCompletionModule
import ru.calvovel.android.checkout.parts.oneclickloader.di.oneClickLoaderModule
import ru.calvovel.android.checkout.parts.payments.googleplay.di.googlePlayBillingModule
import ru.calvovel.android.checkout.parts.payments.mobile.mobilePaymentModule
import ru.calvovel.android.checkout.parts.payments.webview.di.webViewPaymentModule
import ru.calvovel.android.checkout.parts.processing.di.paymentProcessingModule
import ru.calvovel.android.purchases.analytics.purchaseAnalyticsModule
import ru.calvovel.android.purchases.pendingorders.di.pendingOrderTrackingModule
import ru.calvovel.android.purchases.requestorder.di.requestOrderModule

/**
 * Koin's Module.plus(List) puts this module first and the listed modules after it, in the order
 * written.
 */
fun checkoutModule(): List<Module> = module {
	// Binding to the interface lets GetUserPaymentInfoUseCase, which asks for CurrencyRepository,
	// receive this implementation.
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x1()) bind CurrencyRepository::class
	// The scenario's other dependencies, the refresh, payment info, rebills and relogin use cases,
	// are defined by the next four factories.
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x2())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x3())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x4())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x5())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x6())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x7())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x8())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x9())
	// The start and stop order-await use cases each get their own OrderRepository lookup.
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x10())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x11())
	// The checkout sum scenario the reducer uses, with the price calculation and payment minimum
	// it is built from.
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x12())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x13())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x14())
	// Needs nothing from the scope, so it is constructed directly with no dependencies.
	factory { GetRoundSumUseCase() }
	// One holder of the checkout scope for the whole app.
	single { CheckoutScopeHolder() }
	// The checkout screen's own scope: its navigation is built from the fragment (the scope's
	// source) and its view model from the CheckoutArgs passed as the first parameter.
	scope<CheckoutFragment> {
		// The cast only fixes the definition's result type for Koin; if the object built is not a
		// CheckoutNavigation, the error appears when it is resolved.
		@Suppress("UNCHECKED_CAST")
		scoped<CheckoutNavigation>(definition = ComposeDispatchLambda(25) as Definition<CheckoutNavigation>)
		// Same unchecked cast as above, here for the view model definition.
		@Suppress("UNCHECKED_CAST")
		viewModel<CheckoutViewModel>(definition = SwitchFunction22(22) as Definition<CheckoutViewModel>)
	}
} + listOf(
	mobilePaymentModule(),
	generalPaymentModule(),
	googlePlayBillingModule(),
	checkoutNotifyModule(),
	checkoutCompletionModule,
	paymentProcessingModule,
	oneClickLoaderModule,
	webViewPaymentModule,
	requestOrderModule,
	purchaseAnalyticsModule,
	pendingOrderTrackingModule,
)
