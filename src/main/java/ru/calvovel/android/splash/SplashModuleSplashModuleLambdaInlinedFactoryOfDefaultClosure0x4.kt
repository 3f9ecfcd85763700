/*
 * Builds a SplashDataInitializer by resolving nineteen collaborators from the Koin scope and
 * handing them over by name. Most of them are use cases, scenarios and managers. The application
 * coroutine scope provider and the dispatcher provider are passed alongside them. This lambda only
 * resolves and constructs, and every invoke returns a new initializer. The collaborators' own
 * definitions decide whether their instances are shared between initializers.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.domain.usecase.RequestVarioqubeAbTestsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBooksFromPrefScenario
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.account.UserAuthCallbacksAggregator
import ru.calvovel.android.firstsessiononboarding.domain.scenario.GetFirstSessionOnboardingScreensScenario
import ru.calvovel.android.mybooks.MyBookListHolder
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.playerx.downloader.domain.usecase.InitDownloadBooksUseCase
import ru.calvovel.android.playerx.downloader.migrations.DownloadsToLitresUriSchemeMigration
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager
import ru.calvovel.android.splash.domain.scenario.AttachMailOrPhoneAfterStartScenario
import ru.calvovel.android.splash.loader.SplashDataInitializer
import ru.calvovel.android.splash.loader.SyncBelverexAsyncUseCase
import ru.calvovel.android.userproperty.TrackAppLanguageUseCase
import ru.calvovel.viewedpopups.domain.UpdateViewedPopupsScenario

/**
 * Matches Koin's definition shape: the scope to resolve from plus call-time parameters, returning
 * the built object.
 */
class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, Any?> {
  /**
   * Resolution is nested. A collaborator whose definition has dependencies of its own is built
   * recursively before this constructor is called. For example, syncBelverexAsyncUseCase alone
   * triggers five further lookups when it is bound through the 0x2 lambda. A failure anywhere in
   * that tree surfaces here as a resolution exception.
   */
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    // Resolving this pulls in SyncBelverexAsyncUseCase through its own factory, so each
    // SplashDataInitializer gets its own sync use case. Any of these nineteen bindings missing
    // from the scope makes the whole resolution fail with an exception. Named arguments make the
    // order of these lines irrelevant.
    return SplashDataInitializer(
        applicationScopeProvider = `$this$factory`.get<ApplicationScopeProvider>(),
        coroutineDispatcherProvider = `$this$factory`.get<CoroutineDispatcherProvider>(),
        startAppPerformanceTrace = `$this$factory`.get<StartAppPerformanceTrace>(),
        downloadsToLitresUriSchemeMigration = `$this$factory`.get<DownloadsToLitresUriSchemeMigration>(),
        userAuthCallbacksAggregator = `$this$factory`.get<UserAuthCallbacksAggregator>(),
        initDownloadBooksUseCase = `$this$factory`.get<InitDownloadBooksUseCase>(),
        myBookListHolder = `$this$factory`.get<MyBookListHolder>(),
        postponeBooksFromPrefScenario = `$this$factory`.get<PostponeBooksFromPrefScenario>(),
        analyticManager = `$this$factory`.get<AnalyticManager>(),
        abTestService = `$this$factory`.get<AbTestService>(),
        trackAppLanguageUseCase = `$this$factory`.get<TrackAppLanguageUseCase>(),
        requestVarioqubeAbTestsUseCase = `$this$factory`.get<RequestVarioqubeAbTestsUseCase>(),
        attachMailOrPhoneAfterStartScenario = `$this$factory`.get<AttachMailOrPhoneAfterStartScenario>(),
        getUserUseCase = `$this$factory`.get<GetUserUseCase>(),
        updateViewedPopupsScenario = `$this$factory`.get<UpdateViewedPopupsScenario>(),
        firstSessionOnboardingScreensScenario = `$this$factory`.get<GetFirstSessionOnboardingScreensScenario>(),
        createOrGetSuperSidUseCase = `$this$factory`.get<CreateOrGetSuperSidUseCase>(),
        syncBelverexAsyncUseCase = `$this$factory`.get<SyncBelverexAsyncUseCase>(),
        inAppUpdateManager = `$this$factory`.get<InAppUpdateManager>(),
      )
  }
}
