/*
 * Data class carrying a single failure message, so equality compares only that message.
 */
package ru.calvovel.android.downloader.book

data class GetNotDownloadedChapterFailure(val message: String)
