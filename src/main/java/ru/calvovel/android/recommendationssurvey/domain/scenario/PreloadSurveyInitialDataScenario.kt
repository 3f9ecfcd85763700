/*
 * Runs the genre use case and the survey-results use case at the same time and suspends until both
 * finish. It returns their results as one list, with genres first and survey results second.
 */
package ru.calvovel.android.recommendationssurvey.domain.scenario

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetGenresForSurveyUseCase
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetSurveyResultsUseCase

class PreloadSurveyInitialDataScenario(
    private val getSurveyResultsUseCase: GetSurveyResultsUseCase,
    private val getGenresForSurveyUseCase: GetGenresForSurveyUseCase
) {

    /**
     * coroutineScope keeps invoke from returning until both async children finish. If one child
     * fails, the other is cancelled.
     */
    suspend operator fun invoke() = coroutineScope {
        with(this) {
            // Load genres and previous survey results in parallel
            val deferredInitialData = listOf(
                async { getGenresForSurveyUseCase() },
                async { getSurveyResultsUseCase() },
            )
            // The list keeps the order of the async calls. If either call throws, awaitAll
            // rethrows that exception and no results are returned.
            deferredInitialData.awaitAll()
        }
    }
}
