/*
 * Wires GetFormattedPriceWithDotUseCase to the PurchaseUtilsDependency taken from the resolving
 * scope.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.GetFormattedPriceWithDotUseCase
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, GetFormattedPriceWithDotUseCase> {
	/**
	 * A new use case is built per lookup, and lookup parameters are ignored.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): GetFormattedPriceWithDotUseCase = GetFormattedPriceWithDotUseCase(
		purchaseUtilsDependency = scope.get(PurchaseUtilsDependency::class)
	)
}
