package ru.calvovel.android.user.mybooks.presentation.observer.strategy

/**
 * Rank that a prioritySelector gives an event; the highest entry of a batch is kept.
 */
enum class DeduplicationPriority {
    LOW,
    HIGH,
}
