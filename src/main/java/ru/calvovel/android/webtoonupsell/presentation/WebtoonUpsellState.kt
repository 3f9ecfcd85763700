/*
 * Defines the closed set of UI states for the webtoon upsell presentation, so a `when` over them
 * must handle all five: loading, nothing to show, or one of three offers carrying preformatted
 * text and an ArtCover image.
 */
package ru.calvovel.android.webtoonupsell.presentation

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.mvvm.UIState

sealed interface WebtoonUpsellState: UIState {
    data object Loading : WebtoonUpsellState
    data object None: WebtoonUpsellState

    data class NextFreeOrOwnedChapter(
        val chapterName: String,
        val chapterImageUrl: ArtCover,
        val chapterNumber: String,
    ) : WebtoonUpsellState

    /**
     * Both price fields are strings, and `availableChaptersPrice` may be null while `chapterPrice`
     * is always present.
     */
    data class BuyNextOrAvailableChapters(
        val chapterName: String,
        val chapterImageUrl: ArtCover,
        val chapterNumber: String,
        val chapterPrice: String,
        val availableChaptersPrice: String?,
    ) : WebtoonUpsellState

    data class BuyAvailableChapters(
        val webtoonTitle: String,
        val webtoonImageUrl: ArtCover,
        val chapterNumbers: String,
        val chaptersPrice: String?
    ) : WebtoonUpsellState
}
