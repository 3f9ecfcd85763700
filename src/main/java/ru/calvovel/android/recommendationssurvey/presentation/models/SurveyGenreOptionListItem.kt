/*
 * One selectable genre option holding a list of ids, the same type that onGenreItemClick takes.
 */
package ru.calvovel.android.recommendationssurvey.presentation.models

data class SurveyGenreOptionListItem(
    val ids: List<Long>,
    val name: String,
    val emoji: String,
    val isSelected: Boolean,
)
