/*
 * Gathers survey answers; each list defaults empty, so SurveyResult() holds no choices.
 */
package ru.calvovel.android.recommendationssurvey.domain.models

data class SurveyResult(
    val artIds: List<Long> = emptyList(),
    val genreIds: List<Long> = emptyList(),
    val formats: List<String> = emptyList(),
)
