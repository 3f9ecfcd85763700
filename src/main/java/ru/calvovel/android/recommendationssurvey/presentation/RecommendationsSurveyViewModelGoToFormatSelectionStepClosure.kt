/*
 * Opens the format-selection step without any request. It rebuilds the two format options from the
 * saved survey result so earlier choices show as selected, then logs the formats screen view.
 */
package ru.calvovel.android.recommendationssurvey.presentation

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.recommendationssurvey.presentation.models.Format
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyFormatOptionListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep

internal class RecommendationsSurveyViewModelGoToFormatSelectionStepClosure(
    private val viewModel: RecommendationsSurveyViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // The options are rebuilt on every entry instead of kept in state, so they match the
            // current surveyResult.formats each time this step opens.
            val selectedFormats = mutableSurveyState.value.surveyResult.formats
            // Matching is exact string equality against the lowercase names. Formats ["read"]
            // selects READ and not LISTEN, while "Read" would select neither.
            setState(
                mutableSurveyState.value.copy(
                    isLoading = false,
                    formatOptions = persistentListOf(
                        SurveyFormatOptionListItem(
                            Format.READ,
                            selectedFormats.any { it == "READ".lowercase() }
                        ),
                        SurveyFormatOptionListItem(
                            Format.LISTEN,
                            selectedFormats.any { it == "LISTEN".lowercase() }
                        )
                    ),
                    currentStep = SurveyStep.FormatSelection(),
                )
            )
            recommendationsSurveyAnalytics.sendBookFormatsScreenViewedEvent(sourceInternal)
        }
    }
}
