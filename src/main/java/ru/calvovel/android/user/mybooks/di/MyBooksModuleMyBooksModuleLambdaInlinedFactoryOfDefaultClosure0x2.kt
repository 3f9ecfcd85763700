/*
 * Creates a SharedMyBooksAnalyticsImpl from one dependency resolved by parameter type. The module
 * registers it as a factory bound to SharedMyBooksAnalytics, so each request yields a new
 * instance.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.analytic.SharedMyBooksAnalyticsImpl

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SharedMyBooksAnalyticsImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SharedMyBooksAnalyticsImpl {
        return SharedMyBooksAnalyticsImpl(
            scope.get()
        )
    }
}
