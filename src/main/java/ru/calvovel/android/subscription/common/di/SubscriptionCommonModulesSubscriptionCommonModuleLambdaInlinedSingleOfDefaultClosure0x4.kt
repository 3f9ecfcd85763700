/*
 * Builds a BriviToPriceRepositoryImpl over the BookCardApi resolved from the Koin scope; passed
 * parameters are ignored.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.subscription.common.data.BriviToPriceRepositoryImpl

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, BriviToPriceRepositoryImpl> {
    /**
     * Each invoke resolves BookCardApi again and returns a new repository.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = BriviToPriceRepositoryImpl(scope.get<BookCardApi>())
}
