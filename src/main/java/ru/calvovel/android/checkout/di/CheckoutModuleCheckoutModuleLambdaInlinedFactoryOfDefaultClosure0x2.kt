/*
 * Assembles RequestUserPaymentInfoScenario from five scope lookups. GetOrCreateUserUseCase is
 * requested by explicit class, and the other four are found through the constructor's parameter
 * types.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.scenario.RequestUserPaymentInfoScenario
import ru.calvovel.android.purchases.common.domain.usecase.GetOrCreateUserUseCase

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, RequestUserPaymentInfoScenario> {
	/**
	 * Each get throws if no definition of its type is loaded, so one missing dependency makes the
	 * whole factory fail.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): RequestUserPaymentInfoScenario = RequestUserPaymentInfoScenario(
		getOrCreateUserUseCase = scope.get(GetOrCreateUserUseCase::class),
		refreshUserInfoUseCase = scope.get(),
		userPaymentInfoUseCase = scope.get(),
		requestUserRebillsUseCase = scope.get(),
		startReloginUserUseCase = scope.get(),
	)
}
