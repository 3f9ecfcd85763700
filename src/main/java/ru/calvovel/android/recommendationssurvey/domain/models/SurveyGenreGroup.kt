/*
 * Groups genre options under one title, keeping their list order.
 */
package ru.calvovel.android.recommendationssurvey.domain.models

data class SurveyGenreGroup(
    val title: String,
    val content: List<SurveyGenreOption>,
)
