/*
 * A Koin factory function that, given a scope and a parameter holder, returns a newly built
 * FollowPersonsViewModel whose nine collaborators are each looked up by type in that scope. The
 * holder is never read, so parameters supplied at injection time do not reach the view model.
 */
package ru.calvovel.android.follows.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.follows.analytics.FollowsAnalytics
import ru.calvovel.android.follows.ui.viewmodel.FollowPersonsViewModel
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnPersonBlockLoadingUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnPersonItemsScenario
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.UnsubscribeFromNotificationsUseCase

/**
 * Koin definition that resolves the dependencies of [FollowPersonsViewModel] from the scope.
 */
internal class FollowsModuleFollowsModuleLambdaInlinedViewModelOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each call builds a new view model. If a type has no definition in the scope, its get call
     * throws and the constructor never runs. Arguments are passed by name, so the order of these
     * lines does not affect which parameter receives which dependency.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ViewModel = FollowPersonsViewModel(
        personItemsScenario = scope.get<SubscribeOnPersonItemsScenario>(),
        blockLoadingUseCase = scope.get<SubscribeOnPersonBlockLoadingUseCase>(),
        dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
        markAsViewedUseCase = scope.get<MarkPersonsUpdateAsViewedUseCase>(),
        unfollowUseCase = scope.get<UnfollowPersonUpdateUseCase>(),
        subscribeToNotificationsUseCase = scope.get<SubscribeToNotificationsUseCase>(),
        unsubscribeFromNotificationsUseCase = scope.get<UnsubscribeFromNotificationsUseCase>(),
        analytics = scope.get<FollowsAnalytics>(),
        reloadSubscriptionsUseCase = scope.get<ReloadAuthorSubscriptionsUseCase>()
    )
}
