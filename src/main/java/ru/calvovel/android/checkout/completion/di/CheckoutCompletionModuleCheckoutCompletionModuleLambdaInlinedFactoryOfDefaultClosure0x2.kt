/*
 * A Koin factory definition that builds an IsPromoNextBookActiveUseCase from remote config, app
 * configuration and the A/B test service. The class is internal, so other Gradle modules cannot
 * reference it directly.
 */
package ru.calvovel.android.checkout.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.book.promotion.domain.usecase.IsPromoNextBookActiveUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig

internal class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> IsPromoNextBookActiveUseCase {
    /**
     * The three dependencies are resolved in constructor order and passed positionally. If any one
     * is missing, the whole resolution throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): IsPromoNextBookActiveUseCase =
        IsPromoNextBookActiveUseCase(
            scope.get<RemoteConfig>(),
            scope.get<AppConfigurationProvider>(),
            scope.get<AbTestService>()
        )
}
