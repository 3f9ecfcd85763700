/*
 * Returns the survey to the art-selection step without fetching again, reusing the art options
 * already held in state, then logs the book-options screen view.
 */
package ru.calvovel.android.recommendationssurvey.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep

internal class RecommendationsSurveyViewModelGoBackToArtSelectionStepClosure(
    private val viewModel: RecommendationsSurveyViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Only the loading flag and the step change here; surveyResult and artOptions stay as
            // they are.
            setState(
                mutableSurveyState.value.copy(
                    isLoading = false,
                    currentStep = SurveyStep.ArtSelection(),
                )
            )
            recommendationsSurveyAnalytics.sendBookOptionsScreenViewedEvent(sourceInternal)
        }
    }
}
