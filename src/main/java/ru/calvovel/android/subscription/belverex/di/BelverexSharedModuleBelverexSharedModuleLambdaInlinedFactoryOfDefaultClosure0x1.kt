/*
 * Koin factory body that constructs BelverexRepositoryImpl, filling its three constructor
 * parameters by type from the scope and ignoring any lookup parameters.
 */
package ru.calvovel.android.subscription.belverex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.belverex.data.repository.BelverexRepositoryImpl

class BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, BelverexRepositoryImpl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): BelverexRepositoryImpl =
		BelverexRepositoryImpl(scope.get(),scope.get(),scope.get())
}
