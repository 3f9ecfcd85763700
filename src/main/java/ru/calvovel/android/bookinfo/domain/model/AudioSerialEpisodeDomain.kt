/*
 * Holds one audio serial episode for display; its duration, price and currency may each be null.
 */
package ru.calvovel.android.bookinfo.domain.model

data class AudioSerialEpisodeDomain(
    val id: Long,
    val title: String,
    val number: Int,
    val publishedAt: String,
    val reviewsCount: Int,
    val durationInSeconds: Long?,
    val price: Double?,
    val currency: String?,
    val isFree: Boolean,
    val isOwned: Boolean,
    val isComingSoon: Boolean
)
