/*
 * Holds the data for an audio serial episode upsell offer: cover, title, optional authors and
 * price text, and the episode number on offer.
 */
package ru.calvovel.android.audioserialupsell.domain.model

import ru.calvovel.android.core.models.book.domain.ArtCover

data class AudioSerialEpisodeUpsellOffer(
    val cover: ArtCover,
    val authors: String?,
    val bookTitle: String,
    val hasSeveralEpisodes: Boolean,
    val purchasableEpisodeNumber: Int,
    val priceText: String?,
    val transition: EpisodeTransition?
) {
    /**
     * Pairs a chapter id with its episode number.
     */
    data class EpisodeTransition(
        val chapterId: Long,
        val episodeNumber: Int,
    )
}
