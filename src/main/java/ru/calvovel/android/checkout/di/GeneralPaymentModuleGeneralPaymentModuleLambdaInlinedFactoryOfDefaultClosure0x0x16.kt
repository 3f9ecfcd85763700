/*
 * Builds a CheckoutRepositoryImpl from a Context and a MyBooksApi, both resolved from the Koin
 * scope, and returns it typed as Any.
 */
package ru.calvovel.android.checkout.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.data.repository.CheckoutRepositoryImpl
import ru.calvovel.android.network.foundation.api.MyBooksApi

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x16 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // If either lookup finds no definition, Koin throws and nothing is built.
        val context = scope.get<Context>()
        val myBooksApi = scope.get<MyBooksApi>()
        return CheckoutRepositoryImpl(
            context = context,
            myBooksApi = myBooksApi,
        )
    }
}
