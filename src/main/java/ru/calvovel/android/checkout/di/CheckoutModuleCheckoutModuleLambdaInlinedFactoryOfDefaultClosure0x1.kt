/*
 * Builds a CurrencyRepositoryImpl for the checkout module's factory, passing in the
 * LTCurrencyManager taken from the resolving scope.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.data.repository.CurrencyRepositoryImpl
import ru.calvovel.android.currency.LTCurrencyManager

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, CurrencyRepositoryImpl> {
	/**
	 * Runs on every lookup because it is registered as a factory.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): CurrencyRepositoryImpl = CurrencyRepositoryImpl(
		currencyManager = scope.get(LTCurrencyManager::class),
	)
}
