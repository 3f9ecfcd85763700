/*
 * Produces a RefreshUserInfoUseCase from the UserFoundationRepository and a logger, whose type
 * Koin infers from the constructor parameter.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.checkout.core.domain.usecase.user.RefreshUserInfoUseCase

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, RefreshUserInfoUseCase> {
	/**
	 * A fresh use case is made per lookup, and nothing is cached here.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): RefreshUserInfoUseCase = RefreshUserInfoUseCase(
		userFoundationRepository = scope.get(UserFoundationRepository::class),
		logger = scope.get(),
	)
}
