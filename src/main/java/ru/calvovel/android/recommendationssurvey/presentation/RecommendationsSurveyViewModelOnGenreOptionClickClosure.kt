/*
 * Toggles a genre option, which may stand for several genre ids, and ignores clicks while loading.
 * Every option in every genre group whose ids overlap the clicked ids has its selection flipped.
 * The survey result then either drops all the clicked ids or appends them all. After the state is
 * written with the error flag cleared, an analytics event is sent with values read back from the
 * updated state.
 */
package ru.calvovel.android.recommendationssurvey.presentation

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyGenreGroupListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyState

internal class RecommendationsSurveyViewModelOnGenreOptionClickClosure(
    private val viewModel: RecommendationsSurveyViewModel,
    private val genreIds: List<Long>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val survey = viewModel.mutableSurveyState.value
        if (survey.isLoading) {
            return
        }

        fun SurveyState.updateGenreOptions(): PersistentList<SurveyGenreGroupListItem> {
            return genreOptions.map { options ->
                options.copy(
                    content = options.content.map { option ->
                        if (option.ids.any { it in genreIds }) {
                            option.copy(isSelected = option.isSelected.not())
                        } else {
                            option
                        }
                    }
                )
            }.toPersistentList()
        }

        val value = viewModel.mutableSurveyState.value
        val newGenreOptions = value.updateGenreOptions()

        val newGenreIds = viewModel.mutableSurveyState.value.surveyResult.genreIds.run {
            // Example: stored [1, 2, 4] and clicked [2, 3] share 2, so the result is [1, 4].
            // Clicking [5, 6] instead gives [1, 2, 4, 5, 6].
            if (any { it in genreIds }) filter { it !in genreIds }.toPersistentList()
            else toMutableList().apply { addAll(genreIds) }.toPersistentList()
        }

        viewModel.setState(
            value.copy(
                isError = false,
                surveyResult = value.surveyResult.copy(genreIds = newGenreIds),
                genreOptions = newGenreOptions,
            )
        )

        viewModel.recommendationsSurveyAnalytics.sendGenreOptionClickEvent(
            viewModel.sourceInternal,
            genreIds.joinToString(","),
            viewModel.mutableSurveyState.value.surveyResult.genreIds.any { it in genreIds },
            viewModel.mutableSurveyState.value.genreOptions
                .flatMap { it.content }
                .indexOfFirst { genreOption -> genreOption.ids.any { it in genreIds } },
        )
    }
}
