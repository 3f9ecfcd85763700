/*
 * Builds a SplashViewModel for Koin by resolving each of its eighteen constructor dependencies by
 * type from the given scope. The result is returned as the ViewModel base type, so callers that
 * need SplashViewModel members must cast.
 */
package ru.calvovel.android.splash

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.SyncGalvenorUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.domain.usecases.PostLocalEventsScenario
import ru.calvovel.android.authorization.domain.usecase.SetIsSessionWithAuthorisationUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.StartAutoBookmarkSyncWorkerUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalytics
import ru.calvovel.android.firstsessiononboarding.domain.usecase.GetOnboardingStatusFlowUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerspeed.usecase.StartPullWorkerPlayerSettingsUseCase
import ru.calvovel.android.push.domain.usecase.SendNotificationEventUseCase
import ru.calvovel.android.splash.domain.usecases.IsFirstStartUseCase
import ru.calvovel.android.splash.loader.SplashDataInitializer
import ru.calvovel.android.splash.presentation.mvvm.SplashOperationOrchestrator
import ru.calvovel.android.splash.presentation.mvvm.SplashViewModel
import ru.calvovel.android.userproperty.UserAnalytics

class SplashModuleSplashModuleLambdaInlinedViewModelOfDefaultClosure0x1 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Every scope.get looks up a definition by the requested type, so each of these eighteen types
     * must be registered where this scope can see it. If one is missing, Koin throws and the
     * splash view model cannot be created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Arguments are passed by position, so this list must follow the order of
        // SplashViewModel's constructor parameters. Adding, removing or reordering a constructor
        // parameter needs the same change here.
        return SplashViewModel(
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<PostLocalEventsScenario>(),
            scope.get<ApplicationScopeProvider>(),
            scope.get<Logger>(),
            scope.get<AppConfigurationProvider>(),
            scope.get<StartPullWorkerPlayerSettingsUseCase>(),
            scope.get<SyncGalvenorUseCase>(),
            scope.get<SendNotificationEventUseCase>(),
            scope.get<SplashDataInitializer>(),
            scope.get<SplashOperationOrchestrator>(),
            scope.get<AnalyticManager>(),
            scope.get<AppAnalytics>(),
            scope.get<UserAnalytics>(),
            scope.get<StartAutoBookmarkSyncWorkerUseCase>(),
            scope.get<SetIsSessionWithAuthorisationUseCase>(),
            scope.get<GetOnboardingStatusFlowUseCase>(),
            scope.get<FirstSessionOnboardingAnalytics>(),
            scope.get<IsFirstStartUseCase>(),
        )
    }
}
