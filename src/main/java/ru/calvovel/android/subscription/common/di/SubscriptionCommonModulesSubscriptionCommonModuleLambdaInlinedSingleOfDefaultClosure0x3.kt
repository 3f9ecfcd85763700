/*
 * Builds a BriviToDontShowAgainRepositoryImpl, passing it the BaseLTPreferences from the Koin
 * scope; parameters are ignored.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.subscription.common.data.BriviToDontShowAgainRepositoryImpl

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, BriviToDontShowAgainRepositoryImpl> {
    /**
     * The module keeps this as a single, so both Brivi use cases share this repository.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = BriviToDontShowAgainRepositoryImpl(scope.get<BaseLTPreferences>())
}
