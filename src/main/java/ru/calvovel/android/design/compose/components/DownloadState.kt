/*
 * Describes whether an item is downloading with a progress value, already downloaded, or not
 * downloaded.
 */
package ru.calvovel.android.design.compose.components

sealed class DownloadState {

    data class Downloading(
        val progress: Float
    ) : DownloadState()

    data object Downloaded : DownloadState()

    data object NotDownloaded : DownloadState()
}
