/*
 * Runs the splash screen's startup as an ordered list of steps and publishes UI requests through a
 * replaying shared flow. handleFlowSplashScreen takes the step at stepIndex and runs it under a
 * mutex. handleStepResult then either advances through nextStep, which calls back into
 * handleFlowSplashScreen, or stops while the user answers a dialog; skipStepAndContinue resumes
 * from there. Once the index passes the list, waitFinishedLeftSteps polls completedSteps for a
 * bounded time and then emits FinishSplash.
 */
package ru.calvovel.android.splash.presentation.mvvm

import android.content.Context
import java.util.concurrent.ConcurrentSkipListSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.MutexValue
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.splash.domain.scenario.SendAdvTokenIfNeedScenario
import ru.calvovel.android.splash.presentation.mvvm.processors.AppIdGenerator
import ru.calvovel.android.splash.presentation.mvvm.processors.CheckResult
import ru.calvovel.android.splash.presentation.mvvm.processors.GooglePlayServicesProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.LanguageProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.LanguageProcessorResult
import ru.calvovel.android.splash.presentation.mvvm.processors.SplashUserProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.StartAppIntentMaker
import ru.calvovel.android.splash.providers.SplashDependencyProvider

class SplashOperationOrchestrator(
    private val logger: Logger,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val googlePlayServicesProcessor: GooglePlayServicesProcessor,
    private val context: Context,
    private val splashUserProcessor: SplashUserProcessor,
    private val languageProcessor: LanguageProcessor,
    private val splashDependencyProvider: SplashDependencyProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val sendAdvTokenIfNeedScenario: SendAdvTokenIfNeedScenario,
    private val collectionManager: CollectionManager,
    private val appIdGenerator: AppIdGenerator,
    private val bookShelvesManager: BookShelvesManager,
    private val startAppIntentMaker: StartAppIntentMaker,
) {
    /**
     * With replay = 1, a collector that subscribes late still receives the latest action.
     * handleSelectLanguage also reads this cache to avoid showing its dialog twice.
     */
    private val _requiredActions: MutableSharedFlow<RequiredAction> =
        MutableSharedFlow(replay = 1)

    val requiredActions: SharedFlow<RequiredAction> = _requiredActions.asSharedFlow()

    /**
     * Index into lazySteps. A value equal to the list size makes getOrNull return null, which ends
     * the flow.
     */
    private val stepIndex: MutexValue<Int> =
        MutexValue(0)

    private val mutex = Mutex()
    /**
     * The list is built on first access, so isNewFlowShelvesOn is read once. With the flag on
     * there are eight steps, and index 8 reaches the null case.
     */
    private val lazySteps: Lazy<MutableList<SplashInitSteps>> = lazy {
        mutableListOf(
            SplashInitSteps.SELECT_LANGUAGE,
            SplashInitSteps.REFRESH_USER,
            SplashInitSteps.CHECK_GOOGLE_PLAY,
            SplashInitSteps.GENERATE_APP_ID,
            SplashInitSteps.REFRESH_COLLECTION,
            SplashInitSteps.INIT_PARTNERS,
            SplashInitSteps.POST_AID,
        ).apply {
            if (!appConfigurationProvider.isNewFlowShelvesOn()) return@apply
            add(SplashInitSteps.REFRESH_SHELVES)
        }
    }

    /**
     * Filled both from nextStep and from a background IO coroutine for REFRESH_USER, hence a
     * concurrent set. Set semantics keep repeated adds from inflating the count that
     * waitFinishedLeftSteps compares.
     */
    private val completedSteps: ConcurrentSkipListSet<SplashInitSteps> = ConcurrentSkipListSet()

    suspend fun handleFlowSplashScreen() {
        logger.d("splash", "handleFlowSplashScreen mutex.isLocked = ${mutex.isLocked}")
        // A call that arrives while a step holds the lock returns without running or advancing
        // anything.
        if (mutex.isLocked) return

        val stepIndexValue = stepIndex.get()
        val currentStep: SplashInitSteps? = lazySteps.value.getOrNull(stepIndexValue)
        logger.d(
            "splash",
            "handleFlowSplashScreen stepIndex = $stepIndexValue, " +
                    "currentStep = $currentStep",
        )
        // Only the step itself runs under the lock; moving on to the next step happens after release
        val stepResult = mutex.withLock {
            handleStep(currentStep)
        }
        // Runs after the lock is released, so when nextStep calls handleFlowSplashScreen again,
        // that call passes the isLocked check.
        handleStepResult(stepResult)
    }

    private suspend fun handleStep(step: SplashInitSteps?): StepResult {
        val stepResult = when (step) {
            SplashInitSteps.SELECT_LANGUAGE -> {
                handleSelectLanguage()
            }
            SplashInitSteps.CHECK_GOOGLE_PLAY -> {
                checkGooglePlayServices()
            }
            SplashInitSteps.REFRESH_USER -> {
                // Launched in the application scope so the refresh can outlive the splash. The
                // step is recorded as complete only if the job is still active after refreshUser
                // returns.
                applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                    splashUserProcessor.refreshUser()
                    if (isActive) completedSteps.add(SplashInitSteps.REFRESH_USER)
                }
                // ASYNC advances without marking the step, leaving completion to the launched job.
                StepResult.ASYNC
            }
            // Reached once stepIndex runs past the list. Waits for outstanding steps, then stops
            // the chain.
            null -> {
                logger.d("splash", "End of flow steps")
                waitFinishedLeftSteps()
                StepResult.FINISH
            }
            SplashInitSteps.GENERATE_APP_ID -> {
                // Availability is queried again here and does not use the outcome of
                // CHECK_GOOGLE_PLAY.
                val gp = googlePlayServicesProcessor.isGooglePlayServiceAvailable()
                appIdGenerator.generateAppId(gp)
                StepResult.GO_TO_NEXT_STEP
            }

            SplashInitSteps.REFRESH_COLLECTION -> {
                collectionManager.refresh(true)
                StepResult.GO_TO_NEXT_STEP
            }

            SplashInitSteps.INIT_PARTNERS -> {
                splashDependencyProvider.initPartnerHelper()
                StepResult.GO_TO_NEXT_STEP
            }

            SplashInitSteps.POST_AID -> {
                // Fire-and-forget: the step counts as complete as soon as the job is launched, not
                // when the token is sent.
                applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                    sendAdvTokenIfNeedScenario.invoke(context)
                }
                StepResult.GO_TO_NEXT_STEP
            }

            SplashInitSteps.REFRESH_SHELVES -> {
                applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                    bookShelvesManager.refresh()
                }
                StepResult.GO_TO_NEXT_STEP
            }
        }

        return stepResult
    }

    private suspend fun waitFinishedLeftSteps() {
        logger.d("splash", "waitFinishedLeftSteps")
        var waitTime = 0L
        // Poll until all async steps have completed or the timeout runs out
        while (completedSteps.size != lazySteps.value.size && waitTime < TIME_OUT_WAIT) {
            waitTime += STEP_WAIT
            delay(STEP_WAIT)
        }
        val startActivityIntent = startAppIntentMaker.makeStartIntentObject()
        val finishSplashWithResult = RequiredAction.FinishSplash(
            startActivityIntent
        )
        _requiredActions.emit(finishSplashWithResult)
    }

    private suspend fun handleStepResult(result: StepResult) {
        logger.d("splash", "handleStepResult = $result")
        when (result) {
            // GO_TO_NEXT_STEP marks the current step complete before advancing.
            // WAIT_USER_INTERACTION and FINISH end the chain, and only skipStepAndContinue
            // restarts it.
            StepResult.GO_TO_NEXT_STEP -> nextStep(true)
            StepResult.ASYNC -> nextStep(false)
            StepResult.WAIT_USER_INTERACTION -> Unit
            StepResult.FINISH -> Unit
        }
    }

    /**
     * Only UserResolvableError pauses the flow for a dialog. Available and NotResolvable both
     * advance.
     */
    private suspend fun checkGooglePlayServices(): StepResult {
        logger.d("splash", "checkGooglePlayServices")
        val stepResult: StepResult = when (
            val result = googlePlayServicesProcessor.checkGooglePlayServices(context)) {
            is CheckResult.Available -> {
                StepResult.GO_TO_NEXT_STEP
            }

            is CheckResult.NotResolvable -> StepResult.GO_TO_NEXT_STEP

            is CheckResult.UserResolvableError -> {
                _requiredActions.emit(
                    RequiredAction.ShowGooglePlayRequiredDialog(
                        result.apiAvailability,
                        result.resultCode,
                    )
                )
                StepResult.WAIT_USER_INTERACTION
            }
        }
        return stepResult
    }

    private suspend fun nextStep(stepWasFinished: Boolean) {
        // Guards against advancing past the end, for example when skipStepAndContinue is called
        // after the flow has finished.
        val stepIsFinished = stepIndex.get() >= lazySteps.value.size
        if (stepIsFinished) {
            logger.d("splash", "Last steps was executed")
            return
        }
        logger.d("splash", "nextStep stepWasFinished = $stepWasFinished")
        if (stepWasFinished) {
            // Records the step at the current index before the index moves on.
            completedSteps.add(lazySteps.value[stepIndex.get()])
        }

        stepIndex.set(stepIndex.get() + 1)
        // Advancing is recursive: each finished synchronous step leads straight into the next one
        // on the same call stack.
        handleFlowSplashScreen()
    }

    private suspend fun handleSelectLanguage(): StepResult {
        // If the replayed action is still the language dialog, the processor is not asked again
        // and no second dialog is emitted. The cache changes once skipStepAndContinue emits None.
        _requiredActions.replayCache.forEach { requiredAction ->
            if (requiredAction is RequiredAction.ShowSelectLanguageDialog)
                return StepResult.WAIT_USER_INTERACTION
        }
        val stepResult: StepResult
        val processResult = languageProcessor.selectLanguage()
        when (processResult) {
            is LanguageProcessorResult.Finished -> {
                stepResult = StepResult.GO_TO_NEXT_STEP
            }

            is LanguageProcessorResult.UserShouldSelect -> {
                _requiredActions.emit(
                    RequiredAction.ShowSelectLanguageDialog(
                        processResult.languages
                    )
                )
                stepResult = StepResult.WAIT_USER_INTERACTION
            }
        }
        return stepResult
    }

    /**
     * Called after the user handles a dialog. Emitting None replaces the replayed dialog, and
     * nextStep(true) marks the paused step complete and continues the flow.
     */
    suspend fun skipStepAndContinue() {
        logger.d("splash", "skipStepAndContinue")
        _requiredActions.emit(RequiredAction.None)
        nextStep(true)
    }

    companion object {
        /**
         * Polling interval and total wait limit for waitFinishedLeftSteps, both in milliseconds.
         */
        private const val STEP_WAIT = 100L
        private const val TIME_OUT_WAIT = 2_000L
    }
}
