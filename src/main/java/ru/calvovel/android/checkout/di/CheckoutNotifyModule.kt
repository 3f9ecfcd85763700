package ru.calvovel.android.checkout.di

import app.di.ModuleBindings
import app.lambdas3.DefinitionDispatcher2
import app.lambdas3.LambdaDispatcher4
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.SwitchLambda
import app.lambdas3.SwitchingLambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseCompleteScenario
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseFailedScenario
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseStartScenario
import ru.calvovel.android.checkout.core.domain.usecase.notify.UpdateDownloadedBooksUseCase
import ru.calvovel.android.checkout.core.domain.usecase.notify.topup.NotifyTopUpCompleteUseCase
import ru.calvovel.android.checkout.core.domain.usecase.notify.topup.NotifyTopUpFailUseCase
import ru.calvovel.android.get.book.interaction.dependency.PurchaseStatusTracker
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper

/**
 * Holds only the GetPurchasedBooksUseCase factory. A new instance is created on every lookup.
 */
fun checkoutNotifyModule(): Module = module {
	factory(definition = CheckoutNotifyModuleCheckoutNotifyModuleLambdaInlinedFactoryOfDefaultClosure0x1())
	// The rest of the module's body (the merged hub's case, carousel DispatchFunction 17): the
	// notify scenarios and use cases are factories, the delegates wrapper a singleton. The
	// purchase-complete scenario's merged body stands nowhere, so it is built here in its
	// constructor's order, its application scope left to the default.
	factory {
		NotifyPurchaseCompleteScenario(
			get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
			coroutineDispatcherProvider = get(),
			checkoutRepository = get(),
			refreshFourthBookOfferCacheUseCase = get(),
		)
	}
	@Suppress("UNCHECKED_CAST")
	factory<NotifyPurchaseFailedScenario>(definition = ModuleBindings(14) as Definition<NotifyPurchaseFailedScenario>)
	@Suppress("UNCHECKED_CAST")
	factory<NotifyPurchaseStartScenario>(definition = SwitchLambda(16) as Definition<NotifyPurchaseStartScenario>)
	@Suppress("UNCHECKED_CAST")
	factory<NotifyTopUpCompleteUseCase>(definition = SwitchingLambda(11) as Definition<NotifyTopUpCompleteUseCase>)
	@Suppress("UNCHECKED_CAST")
	factory<NotifyTopUpFailUseCase>(definition = DefinitionDispatcher2(14) as Definition<NotifyTopUpFailUseCase>)
	@Suppress("UNCHECKED_CAST")
	factory<UpdateDownloadedBooksUseCase>(definition = LambdaDispatcher4(13) as Definition<UpdateDownloadedBooksUseCase>)
	@Suppress("UNCHECKED_CAST")
	single<PurchaseNotifyDelegatesWrapper>(definition = LambdaDispatcher5(17) as Definition<PurchaseNotifyDelegatesWrapper>)
	// The purchase status callbacks the get-book feature reports, onto the notify scenarios.
	factoryOf(::PurchaseStatusTrackerImpl) bind PurchaseStatusTracker::class
}
