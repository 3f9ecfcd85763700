/*
 * One selectable art option; despite its name, coverUrl holds an ArtCover, not a string.
 */
package ru.calvovel.android.recommendationssurvey.presentation.models

import ru.calvovel.android.core.models.book.domain.ArtCover

data class SurveyArtOptionListItem(
    val id: Long,
    val coverUrl: ArtCover,
    val isSelected: Boolean,
)
