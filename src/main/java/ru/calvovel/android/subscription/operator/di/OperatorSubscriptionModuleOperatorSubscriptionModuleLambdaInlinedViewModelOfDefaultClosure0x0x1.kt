/*
 * Constructs SelectDomainProviderViewModel from eight dependencies taken from the Koin scope.
 * These cover reading the user's subscriptions, setting the subscription domain, app
 * configuration, dispatchers, logging, localized subscription names, the partner filter and the
 * domain toggle check. The result is returned as a plain ViewModel, and the module casts it back
 * to the concrete class. Each construction gets its own SetOperatorSubscriptionDomainUseCase,
 * since that type is a factory definition. The passed parameters are ignored.
 */
package ru.calvovel.android.subscription.operator.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedNameUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.operator.FilterLitresOperatorSubscriptionsUseCase
import ru.calvovel.android.subscription.operator.domain.GetUserOperatorSubscriptionsUseCase
import ru.calvovel.android.subscription.operator.domain.IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase
import ru.calvovel.android.subscription.operator.domain.SetOperatorSubscriptionDomainUseCase
import ru.calvovel.android.subscription.operator.presentation.SelectDomainProviderViewModel

class OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, ViewModel?> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ViewModel =
        SelectDomainProviderViewModel(
            scope.get<GetUserOperatorSubscriptionsUseCase>(),
            scope.get<SetOperatorSubscriptionDomainUseCase>(),
            scope.get<AppConfigurationProvider>(),
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<Logger>(),
            scope.get<GetSubscriptionLocalizedNameUseCase>(),
            scope.get<FilterLitresOperatorSubscriptionsUseCase>(),
            scope.get<IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase>()
        )
}
