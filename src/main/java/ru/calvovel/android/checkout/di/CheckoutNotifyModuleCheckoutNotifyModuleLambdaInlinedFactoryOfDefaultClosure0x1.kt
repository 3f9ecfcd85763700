/*
 * Builds GetPurchasedBooksUseCase for the notify module from three scope lookups: a coroutine
 * dispatcher provider, a logger and a BookRepository.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.purchases.pendingorders.domain.usecase.GetPurchasedBooksUseCase

class CheckoutNotifyModuleCheckoutNotifyModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, GetPurchasedBooksUseCase> {
	/**
	 * The logger's type is inferred from the constructor parameter, while the other two are
	 * requested by explicit class; any of them missing makes the lookup throw.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): GetPurchasedBooksUseCase = GetPurchasedBooksUseCase(
		coroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class),
		logger = scope.get(),
		bookRepository = scope.get(BookRepository::class),
	)
}
