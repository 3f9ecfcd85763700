package ru.calvovel.android.subscription.belverex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCachedBelverexUseCase

/**
 * Builds GetCachedBelverexUseCase from one dependency resolved by type from the scope.
 */
class BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, GetCachedBelverexUseCase> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetCachedBelverexUseCase =
		GetCachedBelverexUseCase(scope.get())
}
