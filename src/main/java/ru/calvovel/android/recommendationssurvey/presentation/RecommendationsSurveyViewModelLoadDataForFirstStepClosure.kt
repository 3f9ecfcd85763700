/*
 * Loads the first survey step. It puts the stored survey result into state, then requests genre
 * groups, maps them to UI items, switches to genre selection and logs the screen view.
 */
package ru.calvovel.android.recommendationssurvey.presentation

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep

internal class RecommendationsSurveyViewModelLoadDataForFirstStepClosure(
    private val viewModel: RecommendationsSurveyViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            setLoading()
            // The result is written before the genre request, so it stays in state even if that
            // request fails; later steps read genreIds and formats from it.
            setState(
                mutableSurveyState.value.copy(
                    surveyResult = getSurveyResultsUseCase()
                )
            )

            // On Left only setErrorState runs; genreOptions and the current step are left as they
            // were.
            when (val either = getGenresForSurveyUseCase()) {
                is Either.Left -> {
                    setErrorState()
                }
                is Either.Right -> {
                    setState(
                        mutableSurveyState.value.copy(
                            isLoading = false,
                            genreOptions = either.value.map { mapDomainGenreGroupToUiModel(it) }
                                .toPersistentList(),
                            currentStep = SurveyStep.GenreSelection(),
                        )
                    )
                    recommendationsSurveyAnalytics.sendGenreOptionsScreenView(sourceInternal)
                }
            }
        }
    }
}
