package ru.calvovel.android.reviews.domain

/**
 * Reviews for a sequence (series).
 *
 * Представляет отзывы на книжную серию.
 */
data class SequenceReviews(override val id: Long) : ReviewableObject
