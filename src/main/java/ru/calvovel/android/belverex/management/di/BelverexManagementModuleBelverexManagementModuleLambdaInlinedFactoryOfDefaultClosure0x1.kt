/*
 * Function object that builds a GetBelverexDiscountUseCase and resolves its BelverexRepository by
 * type from the given Koin scope. The passed parameters are not read, and each call returns a new
 * instance.
 */
package ru.calvovel.android.belverex.management.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.domain.usecases.GetBelverexDiscountUseCase
import ru.calvovel.android.subscription.belverex.domain.repository.BelverexRepository

class BelverexManagementModuleBelverexManagementModuleLambdaInlinedFactoryOfDefaultClosure0x1 : ((Scope, ParametersHolder) -> Any) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GetBelverexDiscountUseCase(
            belverexRepository = scope.get<BelverexRepository>()
        )
    }
}
