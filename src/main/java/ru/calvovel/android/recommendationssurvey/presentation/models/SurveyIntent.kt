/*
 * Lists the user actions the survey screen emits: option toggles, step navigation forward and
 * back, closing, and retrying.
 */
package ru.calvovel.android.recommendationssurvey.presentation.models

internal sealed interface SurveyIntent {
    /**
     * Genre toggles carry several ids at once.
     */
    data class ToggleGenreOptionSelectedState(val genreIds: List<Long>) : SurveyIntent
    data class ToggleArtOptionSelectedState(val artId: Long) : SurveyIntent
    data class ToggleFormatOptionSelectedState(val format: Format) : SurveyIntent
    data object GotoNextStep: SurveyIntent
    data object GotoPrevStep: SurveyIntent
    data object Close: SurveyIntent
    data object RetrySurvey: SurveyIntent
}
