package ru.calvovel.android.core.observers.book

/**
 * Enum for BookListMutationListener
 */
enum class ChangeType {
    /**
     * Sent with the visible index where the book now sits.
     */
    INSERT,
    UPDATE,
    /**
     * Sent with the visible index the book held before removal.
     */
    DELETE,
}
