/*
 * Pairs a book id with a failure reason text and a waiting-for-requirements flag.
 */
package ru.calvovel.android.playerx.downloader.domain.models

public data class FailReasonDownloadBook(
    val bookId: Long,
    val reason: String,
    val isWaitingForRequirements: Boolean
)
