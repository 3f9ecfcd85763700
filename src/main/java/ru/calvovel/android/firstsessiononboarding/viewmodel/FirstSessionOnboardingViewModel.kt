/*
 * Runs the first-session onboarding: it takes one snapshot of the onboarding status when built,
 * shows pages from the sorted configuration by index, and turns button, back, skip and
 * permission-dialog callbacks into analytics calls and launched actions. The page position is kept
 * in currentPageIndex and the shown page in _screenStateFlow, and one-off results such as Close go
 * out through _eventsFlow. Most work is handed to closure objects built with this instance and
 * launched in viewModelScope. isNotificationRequested and isAuthorized are set along the way, and
 * exitFromOnboarding reads both when it builds the Close event.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalytics
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus
import ru.calvovel.android.firstsessiononboarding.domain.usecase.DownloadImageUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.GetOnboardingStatusFlowUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.SetIsFirstSessionOnboardingToInitUseCase
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.recommendationssurvey.domain.scenario.PreloadSurveyInitialDataScenario

class FirstSessionOnboardingViewModel(
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    getOnboardingStatusFlowUseCase: GetOnboardingStatusFlowUseCase,
    internal val setIsFirstSessionOnboardingToInitUseCase: SetIsFirstSessionOnboardingToInitUseCase,
    internal val appNavigator: AppNavigator,
    internal val downloadImageUseCase: DownloadImageUseCase,
    internal val startAppPerformanceTrace: StartAppPerformanceTrace,
    internal val firstSessionOnboardingAnalytics: FirstSessionOnboardingAnalytics,
    internal val getAccountInfoUseCase: GetAccountInfoUseCase,
    internal val preloadSurveyInitialDataScenario: PreloadSurveyInitialDataScenario,
) : ViewModel() {

    /**
     * Set by processState when a shown page offers the notification request. Nothing here resets
     * it, and exitFromOnboarding inverts it into isNeedRequestNotificationPermission.
     */
    var isNotificationRequested = false
    /**
     * Set by AuthEventsCollector and passed to Close as isNeedRemoveAuthDataFromDeeplink.
     */
    var isAuthorized = false

    /**
     * Index into the sorted page list. It starts at 0 and goToNextScreen moves it forward.
     */
    internal val currentPageIndex = MutableStateFlow(0)

    /**
     * Read once at construction from the status flow's current value, so goToNextScreen and
     * onPermissionDialogClosed never see later status changes.
     */
    internal val status: FirstSessionOnboardingStatus =
        getOnboardingStatusFlowUseCase.invoke().value

    /**
     * Starts as a FirstScreen so that analytics and button handlers can read currentScreenState
     * before any page is processed.
     */
    internal val _screenStateFlow: MutableStateFlow<OnboardingScreenStateUi> =
        MutableStateFlow(OnboardingScreenStateUi.FirstScreen(""))
    val currentScreenState: StateFlow<OnboardingScreenStateUi> = _screenStateFlow.asStateFlow()

    /**
     * There is no replay or buffer, so emit suspends until each current subscriber takes the
     * event, and an event emitted with no subscriber is lost.
     */
    internal val _eventsFlow: MutableSharedFlow<OnboardingEvents> = MutableSharedFlow()
    val eventsFlow: SharedFlow<OnboardingEvents> = _eventsFlow.asSharedFlow()

    /**
     * Five coroutines start at construction, each running a closure object that is given this
     * instance.
     */
    init {
        viewModelScope.launch(
            coroutineDispatcherProvider.ui(),
            block = FirstSessionOnboardingViewModelCollectOnboardingStateClosure(this),
        )
        viewModelScope.launch(
            coroutineDispatcherProvider.ui(),
            block = FirstSessionOnboardingViewModelCollectCurrentScreenForAnalyticsClosure(this),
        )
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FirstSessionOnboardingViewModelDownloadAllImagesClosure(this),
        )
        // No dispatcher is given here, so this coroutine runs in viewModelScope's default
        // Main.immediate context.
        viewModelScope.launch(
            block = FirstSessionOnboardingViewModelCollectAuthEventsClosure(this),
        )
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FirstSessionOnboardingViewModelPreloadSurveyDataClosure(this),
        )
    }

    internal suspend fun goToNextScreen(status: FirstSessionOnboardingStatus.Show) {
        val nextIndex = currentPageIndex.value + 1
        // With three pages lastIndex is 2. From index 1 the index moves to 2, and from 2 the next
        // index 3 is past the end, so the close closure runs instead. An empty list gives
        // lastIndex -1, so every call closes.
        val maxIndex = status.onboardingConfiguration.sortedList.lastIndex
        if (nextIndex <= maxIndex) {
            currentPageIndex.emit(nextIndex)
        } else {
            viewModelScope.launch(
                coroutineDispatcherProvider.ui(),
                block = FirstSessionOnboardingViewModelPerformCloseActionClosure(this),
            )
        }
    }

    internal fun onBeforeExit() {
        startAppPerformanceTrace.startRenderHomePageFromOnboardingDurationTrack()
        setIsFirstSessionOnboardingToInitUseCase()
    }

    // Shows the screen at the given index, or leaves the onboarding when there is none.
    internal suspend fun processState(status: FirstSessionOnboardingStatus, screenIndex: Int) {
        when (status) {
            is FirstSessionOnboardingStatus.Init,
            is FirstSessionOnboardingStatus.Cancel,
            is FirstSessionOnboardingStatus.Loading,
            is FirstSessionOnboardingStatus.Hide -> Unit

            is FirstSessionOnboardingStatus.Show -> {
                // getOrNull turns an index past the end, or a negative one, into the exit path
                // instead of an exception.
                val screen = status.onboardingConfiguration.sortedList.getOrNull(screenIndex)
                if (screen != null) {
                    val screenUi = screen.toUi()
                    // Either button counts, and the flag is set before the page is emitted.
                    if (screenUi.mainButtonAction == OnboardingButtonActionUi.NOTIFICATION_REQUEST ||
                        screenUi.secondButtonAction == OnboardingButtonActionUi.NOTIFICATION_REQUEST
                    ) {
                        isNotificationRequested = true
                    }
                    _screenStateFlow.emit(screenUi)
                } else {
                    exitFromOnboarding()
                }
            }
        }
    }

    internal fun exitFromOnboarding() {
        // onBeforeExit runs before Close is emitted, so the home-page trace starts and the init
        // use case is invoked before any subscriber reacts.
        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            onBeforeExit()
            // The flag is inverted: if a shown page offered the notification request, Close asks
            // for no further permission request.
            _eventsFlow.emit(
                OnboardingEvents.Close(
                    isNeedRequestNotificationPermission = !isNotificationRequested,
                    isNeedRemoveAuthDataFromDeeplink = isAuthorized,
                )
            )
        }
    }

    /**
     * Each action is launched on the ui dispatcher, so this returns at once and the chosen closure
     * runs later. The when is exhaustive over OnboardingButtonActionUi.
     */
    fun handleButtonAction(action: OnboardingButtonActionUi) {
        when (action) {
            OnboardingButtonActionUi.AUTH -> viewModelScope.launch(
                coroutineDispatcherProvider.ui(),
                block = FirstSessionOnboardingViewModelPerformAuthActionClosure(this),
            )

            OnboardingButtonActionUi.NEXT_SCREEN -> viewModelScope.launch(
                coroutineDispatcherProvider.ui(),
                block = FirstSessionOnboardingViewModelPerformNextScreenActionClosure(this),
            )

            OnboardingButtonActionUi.SUBSCRIPTION_LANDING -> viewModelScope.launch(
                coroutineDispatcherProvider.ui(),
                block = FirstSessionOnboardingViewModelPerformSubscriptionLandingActionClosure(this),
            )

            OnboardingButtonActionUi.NOTIFICATION_REQUEST -> viewModelScope.launch(
                coroutineDispatcherProvider.ui(),
                block = FirstSessionOnboardingViewModelPerformNotificationRequestActionClosure(this),
            )

            OnboardingButtonActionUi.CLOSE -> viewModelScope.launch(
                coroutineDispatcherProvider.ui(),
                block = FirstSessionOnboardingViewModelPerformCloseActionClosure(this),
            )

            OnboardingButtonActionUi.UNKNOWN -> viewModelScope.launch(
                coroutineDispatcherProvider.ui(),
                block = FirstSessionOnboardingViewModelPerformUnknownActionClosure(this),
            )
        }
    }

    fun onBackClick() {
        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            // The screen type and id are read inside the coroutine, so they reflect the state when
            // it runs, not when the back click arrived.
            firstSessionOnboardingAnalytics.onButtonClick(
                buttonType = FirstSessionOnboardingAnalytics.ButtonType.SKIP_BUTTON,
                actionType = FirstSessionOnboardingAnalytics.ActionType.CLOSE,
                screenType = currentScreenState.value.toAnalyticType(),
                id = currentScreenState.value.id,
            )
            // Close is emitted from a second coroutine that exitFromOnboarding launches.
            exitFromOnboarding()
        }
    }

    override fun onCleared() {
        // This is the same use case onBeforeExit calls, so an exit followed by clearing invokes it
        // twice.
        setIsFirstSessionOnboardingToInitUseCase()
        super.onCleared()
    }

    fun onMainButtonClick() {
        // Analytics is logged synchronously on the caller before the action coroutine is launched.
        val action = currentScreenState.value.mainButtonAction
        firstSessionOnboardingAnalytics.onButtonClick(
            buttonType = FirstSessionOnboardingAnalytics.ButtonType.MAIN_BUTTON,
            actionType = action.toAnalyticActionType(),
            screenType = currentScreenState.value.toAnalyticType(),
            id = currentScreenState.value.id,
        )
        handleButtonAction(action)
    }

    fun onPermissionDialogClosed() {
        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            // Uses the status snapshot taken at construction: a Show status advances one page, and
            // any other status leaves the onboarding.
            when (val status = status) {
                is FirstSessionOnboardingStatus.Show -> {
                    goToNextScreen(status)
                }

                else -> {
                    exitFromOnboarding()
                }
            }
        }
    }

    fun onSecondButtonClick() {
        // On a screen without a second button this does nothing, not even analytics.
        _screenStateFlow.value.secondButtonAction?.let {
            firstSessionOnboardingAnalytics.onButtonClick(
                buttonType = FirstSessionOnboardingAnalytics.ButtonType.SECOND_BUTTON,
                actionType = it.toAnalyticActionType(),
                screenType = currentScreenState.value.toAnalyticType(),
                id = currentScreenState.value.id,
            )
            handleButtonAction(it)
        }
    }

    fun onSkipClick() {
        // Unlike onBackClick, this logs directly on the calling thread and then exits.
        firstSessionOnboardingAnalytics.onButtonClick(
            buttonType = FirstSessionOnboardingAnalytics.ButtonType.SKIP_BUTTON,
            actionType = FirstSessionOnboardingAnalytics.ActionType.CLOSE,
            screenType = currentScreenState.value.toAnalyticType(),
            id = currentScreenState.value.id,
        )
        exitFromOnboarding()
    }

    /**
     * Maps each button action one-to-one to an analytics action type, so a new enum value needs a
     * branch here and in handleButtonAction.
     */
    private fun OnboardingButtonActionUi.toAnalyticActionType() = when (this) {
        OnboardingButtonActionUi.AUTH -> FirstSessionOnboardingAnalytics.ActionType.AUTH
        OnboardingButtonActionUi.NEXT_SCREEN -> FirstSessionOnboardingAnalytics.ActionType.NEXT_SCREEN
        OnboardingButtonActionUi.SUBSCRIPTION_LANDING -> FirstSessionOnboardingAnalytics.ActionType.SUBSCRIPTION_LANDING
        OnboardingButtonActionUi.NOTIFICATION_REQUEST -> FirstSessionOnboardingAnalytics.ActionType.NOTIFICATION_REQUEST
        OnboardingButtonActionUi.CLOSE -> FirstSessionOnboardingAnalytics.ActionType.CLOSE
        OnboardingButtonActionUi.UNKNOWN -> FirstSessionOnboardingAnalytics.ActionType.UNKNOWN
    }

    /**
     * Exhaustive over the screen state types, so a new subtype needs a branch here. The click
     * handlers use it to tag every button event with a screen type.
     */
    internal fun OnboardingScreenStateUi.toAnalyticType() = when (this) {
        is OnboardingScreenStateUi.CommonScreen -> FirstSessionOnboardingAnalytics.ScreenType.BACKAND_SCREEN
        is OnboardingScreenStateUi.FirstScreen -> FirstSessionOnboardingAnalytics.ScreenType.FIRST_SCREEN
    }
}
