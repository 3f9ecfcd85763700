/*
 * Supplies StartReloginUserUseCase with the AuthProvider resolved from the scope where the lookup
 * happens.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.user.StartReloginUserUseCase
import ru.calvovel.android.core.di.account.AuthProvider

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, StartReloginUserUseCase> {
	/**
	 * The lookup parameters go unused.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): StartReloginUserUseCase = StartReloginUserUseCase(
		authProvider = scope.get(AuthProvider::class)
	)
}
