/*
 * Models the survey's screens as a closed set of steps, each carrying default string resource ids
 * for its title, description and next-button label plus a position index from 1 to 4. Being data
 * classes, two steps with the same four values compare equal.
 */
package ru.calvovel.android.recommendationssurvey.presentation.models

import ru.calvovel.android.strings.R

/**
 * Each field is open and overridden by the subclass, so the base constructor receives the
 * subclass's own values; the three text fields hold string resource ids.
 */
sealed class SurveyStep(
    open val title: Int,
    open val description: Int,
    open val nextStepLabelRes: Int,
    open val index: Int
) {
    data class GenreSelection(
        override val title: Int = R.string.survey_genre_options_title,
        override val description: Int = R.string.survey_genre_and_format_options_description,
        override val nextStepLabelRes: Int = R.string.read_more,
        override val index: Int = 1
    ) : SurveyStep(title, description, nextStepLabelRes, index)

    data class ArtSelection(
        override val title: Int = R.string.survey_art_options_title,
        override val description: Int = R.string.survey_art_options_description,
        override val nextStepLabelRes: Int = R.string.read_more,
        override val index: Int = 2
    ) : SurveyStep(title, description, nextStepLabelRes, index)

    /**
     * Its default description is the same resource GenreSelection uses, so the two defaults differ
     * only by title and index.
     */
    data class FormatSelection(
        override val title: Int = R.string.survey_format_options_title,
        override val description: Int = R.string.survey_genre_and_format_options_description,
        override val nextStepLabelRes: Int = R.string.read_more,
        override val index: Int = 3
    ) : SurveyStep(title, description, nextStepLabelRes, index)

    /**
     * Default index 4 follows the three selection steps, and this is the only step whose default
     * label is survey_show_recs instead of read_more.
     */
    data class InformThatSurveyIsFinishedStep(
        override val title: Int = R.string.survey_finished_title,
        override val description: Int = R.string.survey_finished_description,
        override val nextStepLabelRes: Int = R.string.survey_show_recs,
        override val index: Int = 4
    ) : SurveyStep(title, description, nextStepLabelRes, index)
}
