/*
 * Bundles the survey screen's event handlers: a genre click passes a list of ids, an art click
 * passes one id, and a format click passes a Format.
 */
package ru.calvovel.android.recommendationssurvey.presentation.models

data class RecommendationsSurveyScreenCallBacks(
    val onRetryClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val onGenreItemClick: (List<Long>) -> Unit,
    val onArtItemClick: (artId: Long) -> Unit,
    val onNextClick: () -> Unit,
    val onPrevClick: () -> Unit,
    val onFormatItemClick: (format: Format) -> Unit,
)
