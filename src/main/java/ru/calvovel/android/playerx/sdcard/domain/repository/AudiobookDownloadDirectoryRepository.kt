/*
 * Describes the two download directories and the saved choice of which one is active.
 */
package ru.calvovel.android.playerx.sdcard.domain.repository

import java.io.File

interface AudiobookDownloadDirectoryRepository {
    val isSdCardSupported: Boolean
    var isDownloadOnSdCard: Boolean
    val internalDirectory: File
    val sdCardDirectory: File
}
