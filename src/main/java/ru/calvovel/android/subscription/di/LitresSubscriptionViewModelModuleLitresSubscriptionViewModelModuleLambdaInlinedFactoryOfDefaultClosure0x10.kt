/*
 * Builds a GetMaxPriceForLitresSubscriptionBooksUseCase for Koin by resolving RemoteConfig from
 * the calling scope and passing it to the constructor.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.domain.GetMaxPriceForLitresSubscriptionBooksUseCase

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedFactoryOfDefaultClosure0x10 :
    Function2<Scope, ParametersHolder, GetMaxPriceForLitresSubscriptionBooksUseCase> {
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): GetMaxPriceForLitresSubscriptionBooksUseCase {
        // Null qualifier and null parameters request the unqualified RemoteConfig binding; the
        // ParametersHolder is ignored, so resolution fails if no such binding exists.
        return GetMaxPriceForLitresSubscriptionBooksUseCase(`$this$factory`.get<RemoteConfig>(
            RemoteConfig::class,
            null,
            null
        ))
    }

}
