/*
 * Creates RequestUserRebillsUseCase around the RebillService found in the resolving scope.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.user.RequestUserRebillsUseCase
import ru.calvovel.android.subscription.common.rebill.RebillService

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, RequestUserRebillsUseCase> {
	/**
	 * It is built anew for each request, since the checkout module registers it as a factory.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): RequestUserRebillsUseCase = RequestUserRebillsUseCase(
		rebillService = scope.get(RebillService::class)
	)
}
