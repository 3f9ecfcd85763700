/*
 * Bundles the formatted strings and the ArtCover that the regular webtoon upsell layout draws, one
 * field per on-screen element.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes

import ru.calvovel.android.core.models.book.domain.ArtCover

data class WebtoonRegularUpsellData(
    val upsellTitle: String,
    val buttonText: String,
    val chapterName: String,
    val chapterImageUrl: ArtCover,
    val chapterNumber: String
)
