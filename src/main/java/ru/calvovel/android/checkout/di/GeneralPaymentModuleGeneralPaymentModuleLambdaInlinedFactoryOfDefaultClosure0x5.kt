/*
 * Builds the CheckoutRepositoryImpl that the root factory registers under the domain.repository
 * CheckoutRepository.
 */
package ru.calvovel.android.checkout.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.data.repository.CheckoutRepositoryImpl
import ru.calvovel.android.checkout.di.providers.CurrencyProvider
import ru.calvovel.android.network.foundation.api.MyBooksApi

/**
 * Default Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, CheckoutRepositoryImpl> {
    /**
     * Fetches the Android Context, MyBooksApi and CurrencyProvider in constructor order, the last
     * from the currency factory in the same module; any one missing makes the lookup throw.
     */
    override operator fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): CheckoutRepositoryImpl = CheckoutRepositoryImpl(
        `$this$factory`.get<Context>(),
        `$this$factory`.get<MyBooksApi>(),
        `$this$factory`.get<CurrencyProvider>()
    )
}
