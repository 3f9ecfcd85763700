/*
 * One selectable genre entry that can carry several ids under one name.
 */
package ru.calvovel.android.recommendationssurvey.domain.models

data class SurveyGenreOption(
    val ids: List<Long>,
    val name: String,
    val emoji: String
)
