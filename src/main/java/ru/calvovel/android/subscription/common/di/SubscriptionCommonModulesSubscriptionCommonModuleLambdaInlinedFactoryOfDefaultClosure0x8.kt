/*
 * Builds a SubscriptionRenewalDateFormatter with the LTLocaleHelper from the Koin scope; the
 * parameters holder is unused.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.subscription.common.domain.usecase.SubscriptionRenewalDateFormatter

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, SubscriptionRenewalDateFormatter> {
    /**
     * This call throws if no loaded module defines LTLocaleHelper.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = SubscriptionRenewalDateFormatter(scope.get<LTLocaleHelper>())
}
