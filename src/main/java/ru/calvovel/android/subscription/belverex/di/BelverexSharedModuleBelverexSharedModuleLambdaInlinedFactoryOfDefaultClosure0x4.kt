/*
 * Koin factory body that builds a new ClearCachedBelverexUseCase per call from two dependencies
 * resolved by type, ignoring lookup parameters.
 */
package ru.calvovel.android.subscription.belverex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.belverex.domain.usecase.ClearCachedBelverexUseCase

class BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, ClearCachedBelverexUseCase> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ClearCachedBelverexUseCase =
		ClearCachedBelverexUseCase(scope.get(),scope.get())
}
