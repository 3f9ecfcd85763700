package ru.calvovel.android.book.sync.position.domain.model

/**
 * Whether the user may open the linked art of a text and audio synchronization.
 */
enum class AvailabilityForUser {
    AVAILABLE,
    UNAVAILABLE
}
