/*
 * Holds one selectable art item as its id and its ArtCover.
 */
package ru.calvovel.android.recommendationssurvey.domain.models

import ru.calvovel.android.core.models.book.domain.ArtCover

data class SurveyArtOption(
    val id: Long,
    val coverUrl: ArtCover,
)
