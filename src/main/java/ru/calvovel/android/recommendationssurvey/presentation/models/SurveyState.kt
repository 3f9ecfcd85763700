/*
 * Holds the survey screen's state: loading and error flags, the user's selections, the options for
 * each step, and the active step, which starts at genre selection.
 */
package ru.calvovel.android.recommendationssurvey.presentation.models

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyResult

@Immutable
internal data class SurveyState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val surveyResult: SurveyResult = SurveyResult(),
    val genreOptions: PersistentList<SurveyGenreGroupListItem> = persistentListOf(),
    val artOptions: PersistentList<SurveyArtOptionListItem> = persistentListOf(),
    val formatOptions: PersistentList<SurveyFormatOptionListItem> = persistentListOf(),
    val currentStep: SurveyStep = SurveyStep.GenreSelection(),
) {
    /**
     * Gates the step's button by the selections: genre and art steps need three or more ids, so
     * two genres keep it disabled; format needs one.
     */
    fun isButtonEnabled(): Boolean {
        return when (currentStep) {
            is SurveyStep.InformThatSurveyIsFinishedStep -> true
            is SurveyStep.ArtSelection -> surveyResult.artIds.size >= MIN_SELECTED_ART_OPTIONS
            is SurveyStep.FormatSelection -> surveyResult.formats.isNotEmpty()
            is SurveyStep.GenreSelection -> surveyResult.genreIds.size >= MIN_SELECTED_GENRE_OPTIONS
        }
    }
}

/**
 * Thresholds used only by isButtonEnabled.
 */
private const val MIN_SELECTED_GENRE_OPTIONS = 3
private const val MIN_SELECTED_ART_OPTIONS = 3
