/*
 * Reason passed to removeBook: either a manual or an automatic removal.
 */
package ru.calvovel.android.playerx.downloader.domain.models.reasons

enum class RemoveReason {
    MANUAL,
    AUTO
}
