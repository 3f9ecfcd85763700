/*
 * Toggles one format option on click, and ignores clicks while the survey state reports loading.
 * The survey result keeps formats as lowercased name strings, while the option list holds Format
 * values, so both are updated. The name is added or removed in surveyResult.formats, and the
 * matching option's isSelected is flipped. Both changes go into a single setState call that also
 * clears the error flag.
 */
package ru.calvovel.android.recommendationssurvey.presentation

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.recommendationssurvey.presentation.models.Format
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyFormatOptionListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyState

internal class RecommendationsSurveyViewModelOnFormatOptionClickClosure(
    private val viewModel: RecommendationsSurveyViewModel,
    private val format: Format,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val survey = viewModel.mutableSurveyState.value
        if (survey.isLoading) {
            return
        }

        val newFormats = viewModel.mutableSurveyState.value.surveyResult.formats.run {
            // Every lookup and insert uses the lowercased name, so a name such as "Paper" is
            // stored and found as "paper".
            val formatName = format.name.lowercase()
            // Removing filters out every equal entry, while adding appends one at the end.
            if (contains(formatName)) filter { it != formatName }
            else toMutableList().apply { add(formatName) }
        }.toPersistentList()

        fun SurveyState.updateFormatOptions(): PersistentList<SurveyFormatOptionListItem> {
            return formatOptions.map { formatOption ->
                if (formatOption.format == format) {
                    formatOption.copy(isSelected = !formatOption.isSelected)
                } else {
                    formatOption
                }
            }.toPersistentList()
        }

        val value = viewModel.mutableSurveyState.value
        viewModel.setState(
            value.copy(
                isError = false,
                surveyResult = value.surveyResult.copy(formats = newFormats),
                formatOptions = value.updateFormatOptions(),
            )
        )
    }
}
