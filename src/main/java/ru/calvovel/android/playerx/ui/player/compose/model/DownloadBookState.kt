/*
 * Three-way download status of a book, as singleton sealed subclasses.
 */
package ru.calvovel.android.playerx.ui.player.compose.model

sealed class DownloadBookState {
    data object Downloaded : DownloadBookState()
    data object Downloading : DownloadBookState()
    data object NotDownloaded : DownloadBookState()
}
