/*
 * Runs a multi-step recommendations survey: the UI sends SurveyIntent values to processIntent,
 * which reads the current SurveyStep from state, sends analytics events and launches coroutines.
 * Those coroutines either update one SurveyState flow or emit one-off SurveyAction events. The
 * state flow is internal, so closure blocks launched with `this` can read it and call setLoading,
 * setErrorState, setState and the two mapping helpers. The first data load starts in init on the
 * io dispatcher. The Koin scope "recs_survey_scope" is closed when the ViewModel is cleared.
 */
package ru.calvovel.android.recommendationssurvey.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.recommendationssurvey.analytics.RecommendationsSurveyAnalytics
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyArtOption
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyGenreGroup
import ru.calvovel.android.recommendationssurvey.domain.scenario.SendSurveyResultsScenario
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetArtOptionsForSurveyUseCase
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetGenresForSurveyUseCase
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetSurveyResultsUseCase
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyAction
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyArtOptionListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyGenreGroupListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyGenreOptionListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyIntent
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyState
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep

/**
 * Dependencies are internal rather than private, which lets code in this module, such as the
 * closure blocks given `this`, reach them.
 */
internal class RecommendationsSurveyViewModel(
    internal val getSurveyResultsUseCase: GetSurveyResultsUseCase,
    internal val sendSurveyResultsScenario: SendSurveyResultsScenario,
    internal val getGenresForSurveyUseCase: GetGenresForSurveyUseCase,
    internal val getArtOptionsForSurveyUseCase: GetArtOptionsForSurveyUseCase,
    internal val dispatcherProvider: CoroutineDispatcherProvider,
    internal val isNotAutoregUserUseCase: IsNotAutoregUserUseCase,
    internal val sourceInternal: SourceInternal,
    internal val recommendationsSurveyAnalytics: RecommendationsSurveyAnalytics,
) : ViewModel(), KoinComponent {
    /**
     * Updates read the current value, copy it with a few changed fields and emit the copy, so any
     * field not named in copy keeps its last value.
     */
    internal val mutableSurveyState = MutableStateFlow(SurveyState())
    val surveyState = mutableSurveyState.asStateFlow()

    /**
     * There is no replay, so an action emitted while no collector is subscribed is not delivered
     * to a collector that subscribes later.
     */
    private val mutableSurveyAction = MutableSharedFlow<SurveyAction>()
    val surveyAction = mutableSurveyAction.asSharedFlow().filterNotNull()

    /**
     * The first-step load begins as soon as the ViewModel is created and runs on the io
     * dispatcher, off the main thread.
     */
    init {
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = RecommendationsSurveyViewModelLoadDataForFirstStepClosure(this)
        )
    }

    /**
     * getScopeOrNull returns null when no such scope exists, so clearing does nothing to Koin in
     * that case instead of failing.
     */
    override fun onCleared() {
        getKoin().getScopeOrNull("recs_survey_scope")?.close()
        super.onCleared()
    }

    /**
     * Returns at once without waiting for the work it starts; each launched coroutine belongs to
     * viewModelScope and is cancelled when the ViewModel is cleared.
     */
    fun processIntent(intent: SurveyIntent) {
        when (intent) {
            is SurveyIntent.GotoNextStep -> {
                // The branch is chosen from the step held in state when the intent arrives; the
                // move to the next step happens later, inside the launched block.
                val currentStep = mutableSurveyState.value.currentStep
                when (currentStep) {
                    is SurveyStep.GenreSelection -> {
                        // The genre ids are logged as they stand at the moment of the click,
                        // before the step changes.
                        recommendationsSurveyAnalytics.sendContinueClickedAfterGenresEvent(
                            sourceInternal = sourceInternal,
                            genreIdsList = mutableSurveyState.value.surveyResult.genreIds
                        )
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = RecommendationsSurveyViewModelGoToArtSelectionStepClosure(this)
                        )
                    }
                    is SurveyStep.ArtSelection -> {
                        recommendationsSurveyAnalytics.sendContinueClickedAfterArtsEvent(
                            sourceInternal = sourceInternal,
                            artIdsList = mutableSurveyState.value.surveyResult.artIds
                        )
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = RecommendationsSurveyViewModelGoToFormatSelectionStepClosure(this)
                        )
                    }
                    is SurveyStep.FormatSelection -> {
                        // The final step submits the collected answers: loading is shown and any
                        // old error is cleared before the send starts.
                        viewModelScope.launch(dispatcherProvider.io()) {
                            mutableSurveyState.emit(
                                mutableSurveyState.value.copy(
                                    isError = false,
                                    isLoading = true
                                )
                            )
                            // A Left result only sets the error flag and leaves currentStep as it
                            // is, so the user stays on the format step.
                            when (val result =
                                sendSurveyResultsScenario(mutableSurveyState.value.surveyResult)) {
                                is Either.Left -> {
                                    mutableSurveyState.emit(
                                        mutableSurveyState.value.copy(isError = true)
                                    )
                                }
                                is Either.Right -> {
                                    // StartAuth is emitted only when isNotAutoregUserUseCase
                                    // returns false and the source is not onboarding; the state
                                    // still moves to the finished step afterward in every Right
                                    // case.
                                    if (!isNotAutoregUserUseCase() && sourceInternal != SourceInternal.AppOnboarding) {
                                        emitAction(SurveyAction.StartAuth)
                                    }
                                    // The formats are read for analytics; the event is sent only
                                    // after the state has switched to the finished step.
                                    val formats = mutableSurveyState.value.surveyResult.formats
                                    mutableSurveyState.emit(
                                        mutableSurveyState.value.copy(
                                            isError = false,
                                            isLoading = false,
                                            currentStep = SurveyStep.InformThatSurveyIsFinishedStep()
                                        )
                                    )
                                    // The flags check for lowercase entries, so formats ["listen"]
                                    // gives isAudioChosen true and isTextChosen false.
                                    recommendationsSurveyAnalytics.sendContinueClickedAfterFormatsEvent(
                                        sourceInternal = sourceInternal,
                                        isAudioChosen = formats.contains("LISTEN".lowercase()),
                                        isTextChosen = formats.contains("READ".lowercase())
                                    )
                                }
                            }
                        }
                    }
                    is SurveyStep.InformThatSurveyIsFinishedStep -> {
                        // Continue on the finished screen leaves the survey for the
                        // recommendations list; no state change happens here.
                        emitAction(SurveyAction.OpenRecommendationsList)
                    }
                }
            }
            is SurveyIntent.GotoPrevStep -> {
                // Back from the first step closes the survey, back from the middle steps moves one
                // step back on io, and back from the finished step is ignored.
                val currentStep = mutableSurveyState.value.currentStep
                when (currentStep) {
                    is SurveyStep.GenreSelection -> emitAction(SurveyAction.Close)
                    is SurveyStep.ArtSelection -> {
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = RecommendationsSurveyViewModelGoBackToGenreSelectionStepClosure(this)
                        )
                    }
                    is SurveyStep.FormatSelection -> {
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = RecommendationsSurveyViewModelGoBackToArtSelectionStepClosure(this)
                        )
                    }
                    is SurveyStep.InformThatSurveyIsFinishedStep -> {
                        //do nothing
                    }
                }
            }
            is SurveyIntent.RetrySurvey -> {
                // Retry runs the same first-step load as init.
                viewModelScope.launch(
                    dispatcherProvider.io(),
                    block = RecommendationsSurveyViewModelLoadDataForFirstStepClosure(this)
                )
            }
            is SurveyIntent.ToggleGenreOptionSelectedState -> {
                // The toggle launches pass no dispatcher, so they run on viewModelScope's default
                // main dispatcher, not io.
                val genreId = intent.genreIds
                viewModelScope.launch(
                    block = RecommendationsSurveyViewModelOnGenreOptionClickClosure(this, genreId)
                )
            }
            is SurveyIntent.ToggleArtOptionSelectedState -> {
                val artId = intent.artId
                viewModelScope.launch(
                    block = RecommendationsSurveyViewModelOnArtOptionClickClosure(this, artId)
                )
            }
            is SurveyIntent.ToggleFormatOptionSelectedState -> {
                val format = intent.format
                viewModelScope.launch(
                    block = RecommendationsSurveyViewModelOnFormatOptionClickClosure(this, format)
                )
            }
            is SurveyIntent.Close -> {
                // This name becomes the analytics screen label; the finished step maps to null.
                val currentStep = mutableSurveyState.value.currentStep
                val stepName = when (currentStep) {
                    is SurveyStep.ArtSelection -> "arts"
                    is SurveyStep.FormatSelection -> "formats"
                    is SurveyStep.GenreSelection -> "genres"
                    is SurveyStep.InformThatSurveyIsFinishedStep -> null
                }
                // No cancel event is sent from the finished step, but Close is still emitted below
                // in every case.
                if (stepName != null) {
                    recommendationsSurveyAnalytics.sendSurveyCancelClick(
                        sourceInternal = sourceInternal,
                        screen = stepName
                    )
                }
                emitAction(SurveyAction.Close)
            }
        }
    }

    /**
     * Emitting in a new coroutine lets non-suspend callers, and coroutines on io, send an action
     * without suspending themselves.
     */
    private fun emitAction(action: SurveyAction) {
        viewModelScope.launch {
            mutableSurveyAction.emit(action)
        }
    }

    /**
     * The selected flag comes from the art ids in the current state, so an item mapped before a
     * toggle is saved shows the old selection.
     */
    internal fun mapDomainArtOptionToUiModel(option: SurveyArtOption): SurveyArtOptionListItem =
        SurveyArtOptionListItem(
            option.id,
            option.coverUrl,
            mutableSurveyState.value.surveyResult.artIds.contains(option.id)
        )

    /**
     * Keeps the group title and maps each option in its original order into a list item.
     */
    internal fun mapDomainGenreGroupToUiModel(group: SurveyGenreGroup): SurveyGenreGroupListItem =
        SurveyGenreGroupListItem(
            group.title,
            group.content.map { option ->
                SurveyGenreOptionListItem(
                    option.ids,
                    option.name,
                    option.emoji,
                    // checked when any of the option's genres is already in the survey result
                    mutableSurveyState.value.surveyResult.genreIds.any { option.ids.contains(it) }
                )
            }
        )

    /**
     * Only the error flag changes; isLoading keeps whatever value it had.
     */
    internal suspend fun setErrorState() {
        mutableSurveyState.emit(mutableSurveyState.value.copy(isError = true))
    }

    /**
     * Clears any previous error while turning loading on, so the screen does not show both at
     * once.
     */
    internal suspend fun setLoading() {
        mutableSurveyState.emit(mutableSurveyState.value.copy(isError = false, isLoading = true))
    }

    /**
     * Replaces the whole state with no merge, so the caller must build the state from the current
     * value if any fields are to be kept.
     */
    internal suspend fun setState(state: SurveyState) {
        mutableSurveyState.emit(state)
    }
}
