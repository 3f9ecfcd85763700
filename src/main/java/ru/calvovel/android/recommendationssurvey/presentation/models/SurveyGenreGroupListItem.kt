/*
 * A titled group that holds its genre options in list order.
 */
package ru.calvovel.android.recommendationssurvey.presentation.models

data class SurveyGenreGroupListItem(
    val title: String,
    val content: List<SurveyGenreOptionListItem>,
)
