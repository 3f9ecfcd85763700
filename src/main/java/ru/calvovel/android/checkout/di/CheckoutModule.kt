package ru.calvovel.android.checkout.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.checkout.core.domain.repository.CurrencyRepository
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
 * Returns this module's factory bindings followed by the payment, notify, completion, processing,
 * loader, webview, order, analytics and pending order modules. Every definition here is a factory,
 * so each lookup builds a new instance rather than sharing one.
 */
fun checkoutModule(): List<Module> = module {
	// Bound to CurrencyRepository as well as its own type, so GetUserPaymentInfoUseCase can
	// request the interface and receive this implementation.
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x1()) bind CurrencyRepository::class
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x2())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x3())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x4())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x5())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x6())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x7())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x8())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x9())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x10())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x11())
	// The checkout sum scenario the reducer uses, with the price calculation and payment minimum
	// it is built from.
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x12())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x13())
	factory(definition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x14())
	factory { GetRoundSumUseCase() }
	// One holder of the checkout scope for the whole app.
	single { CheckoutScopeHolder() }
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
