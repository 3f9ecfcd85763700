/*
 * Produces IsAlertPromotionsActiveUseCase objects for the root factory, one per lookup.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.usecases.IsAlertPromotionsActiveUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Default Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, IsAlertPromotionsActiveUseCase> {
    /**
     * RemoteConfig is taken by type from the receiving scope; the parameters holder is not used.
     */
    override operator fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): IsAlertPromotionsActiveUseCase = IsAlertPromotionsActiveUseCase(
        `$this$factory`.get<RemoteConfig>()
    )
}
