package ru.calvovel.android.follows.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.follows.analytics.FollowsAnalytics
import ru.calvovel.android.follows.domain.usecase.UnfollowFromContentScenario
import ru.calvovel.android.follows.scenario.GetFollowedPersonsScenario
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel
import ru.calvovel.android.follows.usecase.IsIFollowNewDesignEnabledUseCase
import ru.calvovel.android.follows.usecase.MarkArtUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.MarkSeriesUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnArtBlockLoadingUseCase
import ru.calvovel.android.follows.usecase.SubscribeOnArtItemsScenario
import ru.calvovel.android.follows.usecase.SubscribeOnTotalPersonsCountUseCase
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.UnsubscribeFromNotificationsUseCase

/**
 * Koin definition that resolves the dependencies of [FollowViewModel] from the scope.
 */
internal class FollowsModuleFollowsModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Builds a new FollowViewModel on each call, resolving every dependency by type from the given
     * scope. The holder is ignored, so parameters passed at injection time never reach the view
     * model. Every argument is named, so reordering lines here cannot swap constructor parameters.
     * A dependency with no definition in the scope makes the matching get call throw, and the view
     * model is not created. SubscribeToNotificationsUseCase is passed as
     * subscribeOnNotificationUseCase, so the parameter and type names differ on purpose.
     * MarkSeriesUpdateAsViewedUseCase comes last even though it sits beside the other
     * mark-as-viewed use cases in meaning; with named arguments that position has no effect.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ViewModel = FollowViewModel(
        getFollowedPersons = scope.get<GetFollowedPersonsScenario>(),
        subscribeOnArtBlockLoadingUseCase = scope.get<SubscribeOnArtBlockLoadingUseCase>(),
        subscribeOnArtItemsScenario = scope.get<SubscribeOnArtItemsScenario>(),
        markArtUpdateAsViewedUseCase = scope.get<MarkArtUpdateAsViewedUseCase>(),
        markPersonsUpdateAsViewedUseCase = scope.get<MarkPersonsUpdateAsViewedUseCase>(),
        subscribeOnTotalPersonsCountUseCase = scope.get<SubscribeOnTotalPersonsCountUseCase>(),
        subscribeOnNotificationUseCase = scope.get<SubscribeToNotificationsUseCase>(),
        unsubscribeFromNotificationsUseCase = scope.get<UnsubscribeFromNotificationsUseCase>(),
        unfollowPersonUpdateUseCase = scope.get<UnfollowPersonUpdateUseCase>(),
        unfollowFromContentScenario = scope.get<UnfollowFromContentScenario>(),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
        followsAnalytics = scope.get<FollowsAnalytics>(),
        reloadAuthorSubscriptionsUseCase = scope.get<ReloadAuthorSubscriptionsUseCase>(),
        isDraftRebrandingEnabledUseCase = scope.get<IsDraftRebrandingEnabledUseCase>(),
        isIFollowNewDesignEnabledUseCase = scope.get<IsIFollowNewDesignEnabledUseCase>(),
        navigator = scope.get<AppNavigator>(),
        markSeriesUpdateAsViewedUseCase = scope.get<MarkSeriesUpdateAsViewedUseCase>()
    )
}
