/*
 * Invoked by Koin on each request for GetCurrentBelverexUseCase, any ParametersHolder values
 * passed at lookup are ignored.
 */
package ru.calvovel.android.subscription.belverex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase

/**
 * Builds GetCurrentBelverexUseCase from one dependency resolved by type from the scope.
 */
class BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, GetCurrentBelverexUseCase> {
	/**
	 * Resolution fails if the scope holds no definition for the constructor's parameter type.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentBelverexUseCase =
		GetCurrentBelverexUseCase(scope.get())
}
