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
     * model is not created.
     * MarkSeriesUpdateAsViewedUseCase comes last even though it sits beside the other
     * mark-as-viewed use cases in meaning; with named arguments that position has no effect.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ViewModel = FollowViewModel(
        followedPersonsScenario = scope.get<GetFollowedPersonsScenario>(),
        artBlockLoadingSubscription = scope.get<SubscribeOnArtBlockLoadingUseCase>(),
        artItemsScenario = scope.get<SubscribeOnArtItemsScenario>(),
        markArtUpdateAsViewed = scope.get<MarkArtUpdateAsViewedUseCase>(),
        markPersonsUpdateAsViewed = scope.get<MarkPersonsUpdateAsViewedUseCase>(),
        totalPersonsCountSubscription = scope.get<SubscribeOnTotalPersonsCountUseCase>(),
        subscribeToNotifications = scope.get<SubscribeToNotificationsUseCase>(),
        unsubscribeFromNotifications = scope.get<UnsubscribeFromNotificationsUseCase>(),
        unfollowPersonUpdate = scope.get<UnfollowPersonUpdateUseCase>(),
        unfollowFromContent = scope.get<UnfollowFromContentScenario>(),
        dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
        analytics = scope.get<FollowsAnalytics>(),
        reloadAuthorSubscriptions = scope.get<ReloadAuthorSubscriptionsUseCase>(),
        isDraftRebrandingEnabled = scope.get<IsDraftRebrandingEnabledUseCase>(),
        isNewDesignEnabled = scope.get<IsIFollowNewDesignEnabledUseCase>(),
        navigator = scope.get<AppNavigator>(),
        markSeriesUpdateAsViewed = scope.get<MarkSeriesUpdateAsViewedUseCase>()
    )
}
