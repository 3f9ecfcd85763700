/*
 * Pairs a Format with its selection state for the format option list.
 */
package ru.calvovel.android.recommendationssurvey.presentation.models

data class SurveyFormatOptionListItem(
    val format: Format,
    val isSelected: Boolean,
)
