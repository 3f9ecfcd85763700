/*
 * Builds GetUserPaymentInfoUseCase on CurrencyRepository, the interface that the checkout module
 * binds CurrencyRepositoryImpl to.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.repository.CurrencyRepository
import ru.calvovel.android.checkout.core.domain.usecase.user.GetUserPaymentInfoUseCase

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, GetUserPaymentInfoUseCase> {
	/**
	 * Requesting the interface rather than the implementation means any definition bound to
	 * CurrencyRepository satisfies this lookup.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): GetUserPaymentInfoUseCase = GetUserPaymentInfoUseCase(
		currencyRepository = scope.get(CurrencyRepository::class)
	)
}
