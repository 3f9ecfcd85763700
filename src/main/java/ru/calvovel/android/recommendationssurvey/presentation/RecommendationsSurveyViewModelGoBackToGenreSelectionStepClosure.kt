/*
 * Moves the survey back to genre selection and discards the art choices so the art step starts
 * fresh, then logs the genre-options screen view.
 */
package ru.calvovel.android.recommendationssurvey.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep
import kotlinx.collections.immutable.persistentListOf

internal class RecommendationsSurveyViewModelGoBackToGenreSelectionStepClosure(
    private val viewModel: RecommendationsSurveyViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // artOptions is emptied along with the result list, so a later forward move must fetch
            // art options again; genreOptions stay, so the genre list shows without a reload.
            setState(
                mutableSurveyState.value.copy(
                    isLoading = false,
                    // Clears the first list of the survey result
                    surveyResult = mutableSurveyState.value.surveyResult.copy(emptyList()),
                    artOptions = persistentListOf(),
                    currentStep = SurveyStep.GenreSelection(),
                )
            )
            recommendationsSurveyAnalytics.sendGenreOptionsScreenView(sourceInternal)
        }
    }
}
