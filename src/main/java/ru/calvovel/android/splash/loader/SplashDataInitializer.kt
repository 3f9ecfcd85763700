/*
 * Runs the app's startup data preparation once per launch as one background job in the application
 * scope. The job first runs three steps in sequence, then a group of nine steps in parallel, then
 * three final steps. It brackets all of this with a splash performance trace. `initJob` is the
 * only shared state: `startInit` sets it, while `isStartedInit` and `waitInitWithTimeout` read it
 * so callers can skip a duplicate start or wait briefly for the job to finish.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.abtesthub.ABTest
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
import ru.calvovel.android.userproperty.TrackAppLanguageUseCase
import ru.calvovel.viewedpopups.domain.UpdateViewedPopupsScenario

class SplashDataInitializer(
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val startAppPerformanceTrace: StartAppPerformanceTrace,
    private val downloadsToLitresUriSchemeMigration: DownloadsToLitresUriSchemeMigration,
    private val userAuthCallbacksAggregator: UserAuthCallbacksAggregator,
    private val initDownloadBooksUseCase: InitDownloadBooksUseCase,
    private val myBookListHolder: MyBookListHolder,
    internal val postponeBooksFromPrefScenario: PostponeBooksFromPrefScenario,
    private val analyticManager: AnalyticManager,
    internal val abTestService: AbTestService,
    private val trackAppLanguageUseCase: TrackAppLanguageUseCase,
    internal val requestVarioqubeAbTestsUseCase: RequestVarioqubeAbTestsUseCase,
    internal val attachMailOrPhoneAfterStartScenario: AttachMailOrPhoneAfterStartScenario,
    internal val getUserUseCase: GetUserUseCase,
    internal val updateViewedPopupsScenario: UpdateViewedPopupsScenario,
    private val firstSessionOnboardingScreensScenario: GetFirstSessionOnboardingScreensScenario,
    internal val createOrGetSuperSidUseCase: CreateOrGetSuperSidUseCase,
    private val syncBelverexAsyncUseCase: SyncBelverexAsyncUseCase,
    private val inAppUpdateManager: InAppUpdateManager
) {
    /**
     * Null until the first `startInit`, and replaced on each later launch.
     */
    private var initJob: Job? = null

    fun startInit() {

        // Only an active job blocks a new start. After the job completes or is cancelled, calling
        // again re-runs the whole sequence, including the trace start.
        if (isStartedInit()) return

        startAppPerformanceTrace.startSplashPrepareDataDurationTrack()

        // The job belongs to the application scope, not the caller, so it keeps running after the
        // splash screen goes away.
        initJob = applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // These three calls finish in order before anything in the parallel group starts.
            createOrGetSuperSidUseCase()
            userAuthCallbacksAggregator.setupUserAuthCallbacks()
            initDownloadBooksUseCase()

            // Waits for all nine blocks. If one fails, `awaitAll` throws and the job is cancelled,
            // so the final sync, the update check and the trace stop are skipped.
            awaitAll(
                async { initializeAnalyticsAndAbTests() },
                async { postponeBooksFromPrefScenario() },
                async { downloadsToLitresUriSchemeMigration.migrate() },
                async {
                    // The Boolean result is discarded, so this block runs only for the work the
                    // call does inside the holder.
                    myBookListHolder.isContainsBook(0L)
                },
                async(block = SplashDataInitializerStartInitClosure1x5(this@SplashDataInitializer)),
                async(block = SplashDataInitializerStartInitClosure1x6(this@SplashDataInitializer)),
                async(block = SplashDataInitializerStartInitClosure1x7(this@SplashDataInitializer)),
                async(block = SplashDataInitializerStartInitClosure1x8(this@SplashDataInitializer)),
                async(block = SplashDataInitializerStartInitClosure1x9())
            )
            // These steps run only after every parallel block has finished. The trace therefore
            // measures from the start call above to this point.
            syncBelverexAsyncUseCase()
            inAppUpdateManager.checkForUpdate()
            startAppPerformanceTrace.stopSplashPrepareDataDurationTrack()
        }
    }

    fun isStartedInit(): Boolean {
        // False before the first start, and also after completion or cancellation.
        return initJob?.isActive == true
    }

    fun isAbTestRalvaNoOrMailEnabled(): Boolean {
        // True if either of the two popup tests is enabled.
        return abTestService.isFeatureEnabled(ABTest.AttachMailPopUp) || abTestService.isFeatureEnabled(ABTest.RalvaNoPopUp)
    }

    /**
     * Not a suspend function, so all three calls run one after another and block their thread
     * inside one parallel block.
     */
    internal fun initializeAnalyticsAndAbTests() {
        analyticManager.fetchAppMetricaData()
        abTestService.fetchVarioQubeConfig()
        trackAppLanguageUseCase()
    }

    /**
     * These internal wrappers expose the injected scenarios to code in the same module, such as
     * the closure blocks that are handed this instance.
     */
    internal suspend fun resolveOnboardingScreens() = firstSessionOnboardingScreensScenario()

    internal suspend fun requestVarioqubeAbTests() = requestVarioqubeAbTestsUseCase()

    internal suspend fun attachMailOrPhoneAfterStart() = attachMailOrPhoneAfterStartScenario()

    internal suspend fun getUser() = getUserUseCase()

    internal suspend fun updateViewedPopups(isRelogin: Boolean) = updateViewedPopupsScenario(isRelogin)

    internal suspend fun tryShowAttachPopup() {
        // When both tests are off, this returns at once without switching dispatchers.
        if (isAbTestRalvaNoOrMailEnabled()) {
            withContext(coroutineDispatcherProvider.io(), SplashDataInitializerTryShowAttachPopupClosure2(this))
        }
    }

    internal suspend fun tryUpdateViewedPopups() {
        withContext(coroutineDispatcherProvider.io(), SplashDataInitializerTryUpdateViewedPopupsClosure2(this))
    }

    // Polls every 100 ms until the init job is no longer active or the timeout is reached.
    suspend fun waitInitWithTimeout(timeout: Long) {
        // With a timeout of 250, the loop delays at 0, 100 and 200, then stops at 300. The wait
        // can overrun the timeout by up to one step, and a timeout of zero or less returns at
        // once.
        val step = 100L
        var waited = 0L
        // The job is checked only between steps, so this can return up to 100 ms after the job
        // ends. A null job returns immediately.
        while (initJob?.isActive == true && waited < timeout) {
            delay(step)
            waited += step
        }
    }
}
