/*
 * Drives the splash screen by passing the hosting screen's calls to background setup work and to a
 * splash operation orchestrator. The orchestrator's required actions are exposed as `actions`, and
 * from construction the `FinishSplash` ones are collected by a `FinishSplashCollector` built with
 * this view model. `prepareDataForApplication` starts data initialisation only on its first call,
 * and `waitDataInitFinished` suspends its caller for up to five seconds while that initialisation
 * runs. Other methods start workers, send analytics or read the onboarding status. Work that must
 * outlive the screen runs in the application scope rather than `viewModelScope`.
 */
package ru.calvovel.android.splash.presentation.mvvm

import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.viewModelScope
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.usecase.SyncGalvenorUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.domain.usecases.PostLocalEventsScenario
import ru.calvovel.android.authorization.domain.usecase.SetIsSessionWithAuthorisationUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.StartAutoBookmarkSyncWorkerUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalytics
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingCancelReason
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus
import ru.calvovel.android.firstsessiononboarding.domain.usecase.GetOnboardingStatusFlowUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerspeed.usecase.StartPullWorkerPlayerSettingsUseCase
import ru.calvovel.android.push.domain.SendNotificationEventType
import ru.calvovel.android.push.domain.usecase.SendNotificationEventUseCase
import ru.calvovel.android.splash.domain.usecases.IsFirstStartUseCase
import ru.calvovel.android.splash.loader.SplashDataInitializer
import ru.calvovel.android.splash.presentation.mvvm.RequiredAction.FinishSplash
import ru.calvovel.android.userproperty.UserAnalytics

/**
 * The `internal` constructor properties can be reached from other classes in this module, not just
 * from inside this class.
 */
class SplashViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val postLocalEventsScenario: PostLocalEventsScenario,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val logger: Logger,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val startPullWorkerPlayerSettingsUseCase: StartPullWorkerPlayerSettingsUseCase,
    internal val syncGalvenorUseCase: SyncGalvenorUseCase,
    private val sendNotificationEventUseCase: SendNotificationEventUseCase,
    private val splashDataInitializer: SplashDataInitializer,
    internal val splashOperationOrchestrator: SplashOperationOrchestrator,
    internal val analyticManager: AnalyticManager,
    internal val appAnalytics: AppAnalytics,
    private val userAnalytics: UserAnalytics,
    private val startAutoBookmarkSyncWorkerUseCase: StartAutoBookmarkSyncWorkerUseCase,
    private val setIsSessionWithAuthorisationUseCase: SetIsSessionWithAuthorisationUseCase,
    private val getFirstSessionOnboardingStatusUseCase: GetOnboardingStatusFlowUseCase,
    private val firstSessionOnboardingAnalytics: FirstSessionOnboardingAnalytics,
    private val isFirstStartUseCase: IsFirstStartUseCase
) : BaseViewModel<SplashState>() {

    /**
     * This is the orchestrator's own flow. Being a `SharedFlow`, a collector sees only what is
     * emitted after it subscribes, plus whatever replay the orchestrator configured.
     */
    val actions: SharedFlow<RequiredAction> = splashOperationOrchestrator.requiredActions

    /** Set once the orchestrator has finished the splash: the system splash screen stays up until then. */
    val isSplashFinish = AtomicBoolean(false)

    init {
        // Handles the finish-splash actions emitted by the orchestrator
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Every action type except `FinishSplash` is dropped here. The collection lives in
            // `viewModelScope`, so it is cancelled when the view model is cleared.
            actions.filterIsInstance<FinishSplash>()
                .collect(FinishSplashCollector(this@SplashViewModel))
        }
    }

    /**
     * A null push id means the in-app push open is not tracked at all.
     */
    internal fun sendTrackInAppPushOpen(pushId: String?) {
        if (pushId != null) {
            appAnalytics.trackInAppPushOpen(pushId)
        }
    }

    override fun createInitialState(): SplashState = SplashState.EmptyState

    fun prepareDataForApplication() {
        // Any call after initialisation has started returns here, so nothing is logged twice and
        // the initialiser is never started again.
        if (splashDataInitializer.isStartedInit()) {
            return
        }

        logger.d("splash", "prepareDataForApplication")

        splashDataInitializer.startInit()

        logger.i("logs4support::", "------ Starting application ------")

        val versionName = appConfigurationProvider.versionName
        val versionCode = appConfigurationProvider.versionCode
        logger.i("logs4support::", " Read! Android $versionName ($versionCode)")
    }

    fun setContentLanguage(languageId: String) {
        logger.d("splash", "setContentLanguage")
        // Returns at once; the language is applied later on the io dispatcher by the closure, and
        // callers get no signal when that finishes.
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = SplashViewModelSetContentLanguageClosure(languageId, this)
        )
    }

    /**
     * Suspends the caller until the initialiser's wait ends, bounded by
     * `TIMEOUT_WAIT_PREPARE_JOB`. Running on io keeps the wait off the caller's thread.
     */
    suspend fun waitDataInitFinished(): Unit = withContext(coroutineDispatcherProvider.io()) {
        logger.d("splash", "waitDataInitFinished")
        splashDataInitializer.waitInitWithTimeout(TIMEOUT_WAIT_PREPARE_JOB)
    }

    fun prepareAnalytics() {
        // The build type's name is lowercased before it is stored, e.g. `DEBUG` becomes `debug`.
        val applicationType = appConfigurationProvider.buildType().name.lowercase()
        userAnalytics.setUserParam("application_type", applicationType)
        startAutoBookmarkSyncWorkerUseCase()
        startPullWorkerPlayerSettingsUseCase()

        // The sync runs on the io dispatcher, so `prepareAnalytics` returns without waiting for
        // it.
        launch(coroutineDispatcherProvider.io(), block = SplashViewModelSyncGalvenorClosure(this))
    }

    /**
     * After a successful Google services update, the orchestrator carries on its normal splash
     * flow.
     */
    fun onUpdateGoogleServicesSuccess() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            splashOperationOrchestrator.handleFlowSplashScreen()
        }
    }

    /**
     * After a failed update the orchestrator is asked to skip the current step instead of
     * restarting the flow.
     */
    fun onUpdateGoogleServicesFail() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            splashOperationOrchestrator.skipStepAndContinue()
        }
    }

    /**
     * Both ids are required; if either is null, no click event is sent.
     */
    fun notificationClicked(packId: Long?, pushId: Long?) {
        if (packId != null && pushId != null) {
            // The application scope keeps the click event running even if this view model is
            // cleared first.
            applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                sendNotificationEventUseCase(SendNotificationEventType.Click, packId, pushId)
            }
        }
    }

    fun startSplashFlow() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            splashOperationOrchestrator.handleFlowSplashScreen()
        }
    }

    fun setNewsSession() {
        // Passing false marks the current session as one without authorisation.
        setIsSessionWithAuthorisationUseCase(false)
    }

    fun setFirstStartPassed() {
        isFirstStartUseCase.setFirstStartPassed()
    }

    fun putExtraIfNeedShowFirstSessionOnboarding(intent: Intent) {
        // Reads the current snapshot of the status flow, so a later status change does not affect
        // this intent.
        val onboardingStatus = getFirstSessionOnboardingStatusUseCase().value

        // When the status does not call for showing onboarding, the intent is left unchanged.
        if (onboardingStatus.isShow()) {
            intent.putExtra("SHOW_FIRST_SESSION_ONBOARDING_KEY", true)
        }
    }

    fun resolveFirstSessionOnboardingAnalytics() {
        // Only a `Cancel` status produces analytics; every other status does nothing.
        when (val onboardingStatus = getFirstSessionOnboardingStatusUseCase().value) {
            is FirstSessionOnboardingStatus.Cancel -> {
                val cancelReason = onboardingStatus.cancelReason
                // A backend error reports its status code. The other three known reasons map to
                // skip reasons, and any other cancel reason throws `NoWhenBranchMatchedException`.
                when {
                    cancelReason is FirstSessionOnboardingCancelReason.BackendError -> {
                        firstSessionOnboardingAnalytics.onWrongAnswerFromBackand(cancelReason.statusCode)
                    }

                    cancelReason is FirstSessionOnboardingCancelReason.RequestTimeout -> {
                        firstSessionOnboardingAnalytics.onSkipOnboarding(FirstSessionOnboardingAnalytics.SkipReason.TIMEOUT)
                    }

                    cancelReason is FirstSessionOnboardingCancelReason.ShowedUpdateGoogleService -> {
                        firstSessionOnboardingAnalytics.onSkipOnboarding(
                            FirstSessionOnboardingAnalytics.SkipReason.SHOWED_GOOGLE_PLAY_DIALOG
                        )
                    }

                    cancelReason is FirstSessionOnboardingCancelReason.OpenLocalBook -> {
                        firstSessionOnboardingAnalytics.onSkipOnboarding(
                            FirstSessionOnboardingAnalytics.SkipReason.OPEN_LOCAL_BOOK
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> Unit
        }
    }

    override fun onCleared() {
        // Launched in the application scope before `super.onCleared()` because `viewModelScope` is
        // cancelled on clearing, which would stop the local analytic events sync.
        applicationScopeProvider.applicationScope.launch(
            coroutineDispatcherProvider.io(),
            block = SplashViewModelSyncLocalAnalyticEventsClosure(this)
        )
        super.onCleared()
    }

    private companion object {
        /**
         * Five seconds, in milliseconds.
         */
        const val TIMEOUT_WAIT_PREPARE_JOB = 5_000L
    }
}
