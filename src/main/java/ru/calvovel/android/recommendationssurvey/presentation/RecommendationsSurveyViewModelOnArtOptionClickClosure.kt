/*
 * Toggles one art option when it is clicked. It reads the view model's current survey state, flips
 * that option's selection flag, adds or removes its id in the survey result, clears the error flag
 * and writes everything back in one setState call. It then reports the click to analytics, reading
 * the state again so the event carries the new selection and the option's position.
 */
package ru.calvovel.android.recommendationssurvey.presentation

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyArtOptionListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyState

internal class RecommendationsSurveyViewModelOnArtOptionClickClosure(
    private val viewModel: RecommendationsSurveyViewModel,
    private val artId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only options whose id equals artId change; if none match, the list keeps the same items.
        fun SurveyState.updateArtOptions(artId: Long): PersistentList<SurveyArtOptionListItem> {
            return artOptions.map { artOption ->
                if (artOption.id == artId) artOption.copy(isSelected = !artOption.isSelected) else artOption
            }.toPersistentList()
        }

        fun SurveyState.updateArtIds(artId: Long): PersistentList<Long> {
            val list = surveyResult.artIds
            // Example: ids [3, 7] with artId 7 give [3], while artId 5 gives [3, 7, 5], appended
            // at the end.
            return if (list.contains(artId)) {
                list.filter { it != artId }.toPersistentList()
            } else {
                list.toMutableList().apply { add(artId) }.toPersistentList()
            }
        }

        val value = viewModel.mutableSurveyState.value
        viewModel.setState(
            value.copy(
                isError = false,
                surveyResult = value.surveyResult.copy(artIds = value.updateArtIds(artId)),
                artOptions = value.updateArtOptions(artId),
            )
        )

        viewModel.recommendationsSurveyAnalytics.sendArtOptionClickEvent(
            viewModel.sourceInternal,
            artId,
            viewModel.mutableSurveyState.value.surveyResult.artIds.contains(artId),
            viewModel.mutableSurveyState.value.artOptions.indexOfFirst { it.id == artId },
        )
    }
}
