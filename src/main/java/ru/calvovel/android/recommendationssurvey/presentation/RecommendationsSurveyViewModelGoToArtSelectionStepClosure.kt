/*
 * Advances from genre selection to art selection. It reads the chosen genre ids and requests
 * matching art options. On success it maps them to UI items, switches the step and logs the view.
 */
package ru.calvovel.android.recommendationssurvey.presentation

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep

internal class RecommendationsSurveyViewModelGoToArtSelectionStepClosure(
    private val viewModel: RecommendationsSurveyViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            setLoading()
            val genreIds = mutableSurveyState.value.surveyResult.genreIds
            // On Left only setErrorState runs, so the step stays unchanged and no analytics event
            // is sent.
            when (val either = getArtOptionsForSurveyUseCase(genreIds)) {
                is Either.Left -> {
                    setErrorState()
                }
                is Either.Right -> {
                    // State is read again after the request returns, so fields changed in the
                    // meantime are kept rather than overwritten by an old copy.
                    setState(
                        mutableSurveyState.value.copy(
                            isLoading = false,
                            artOptions = either.value.map { mapDomainArtOptionToUiModel(it) }
                                .toPersistentList(),
                            currentStep = SurveyStep.ArtSelection(),
                        )
                    )
                    recommendationsSurveyAnalytics.sendBookOptionsScreenViewedEvent(sourceInternal)
                }
            }
        }
    }
}
