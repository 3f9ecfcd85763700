/*
 * Reasons passed when cancelling one book or all active downloads.
 */
package ru.calvovel.android.playerx.downloader.domain.models.reasons

enum class CancelReason {
    MANUAL,
    ERROR,
    LOGOUT,
    BOOK_EXPIRE,
    OTHER,
    NOT_ENOUGH_SPACE,
    WAIT_REQUIREMENTS
}
