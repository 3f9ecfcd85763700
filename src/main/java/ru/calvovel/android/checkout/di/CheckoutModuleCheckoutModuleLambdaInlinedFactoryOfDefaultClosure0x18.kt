/*
 * Creates a GetDesiredBooksScenario for Koin by resolving a GetListBookItemUseCase and a
 * CoroutineDispatcherProvider from the scope and passing them positionally.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.checkout.domain.scenario.GetDesiredBooksScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x18 : Function2<Scope, ParametersHolder, GetDesiredBooksScenario> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): GetDesiredBooksScenario {
        val getListBookItemUseCase: GetListBookItemUseCase = scope.get()
        // The dispatcher provider comes from the container rather than being built here, so
        // whatever provider the scope holds decides which dispatchers the scenario gets.
        val coroutineDispatcherProvider: CoroutineDispatcherProvider = scope.get()
        return GetDesiredBooksScenario(getListBookItemUseCase, coroutineDispatcherProvider)
    }
}
