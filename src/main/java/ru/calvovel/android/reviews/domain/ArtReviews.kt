package ru.calvovel.android.reviews.domain

/**
 * Reviews for an art.
 *
 * Представляет отзывы на арт.
 */
data class ArtReviews(override val id: Long) : ReviewableObject
