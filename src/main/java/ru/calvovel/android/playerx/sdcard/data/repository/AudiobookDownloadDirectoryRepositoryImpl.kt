/*
 * Resolves where downloaded audiobooks are stored, as a fixed subdirectory under either the app's
 * internal files dir or the last external files dir. The SD card flag is written straight through
 * to the injected provider. Reading the flag returns true only if the stored value is set,
 * external storage is mounted, and more than one external files dir exists. Every property
 * recomputes its value from the context on each access.
 */
package ru.calvovel.android.playerx.sdcard.data.repository

import android.content.Context
import android.os.Environment
import java.io.File
import ru.calvovel.android.playerx.sdcard.SdCardDependencyProvider
import ru.calvovel.android.playerx.sdcard.domain.repository.AudiobookDownloadDirectoryRepository

class AudiobookDownloadDirectoryRepositoryImpl(
    private val context: Context,
    private val sdCardDependencyProvider: SdCardDependencyProvider,
) : AudiobookDownloadDirectoryRepository {
    companion object {
        private const val DOWNLOAD_CONTENT_DIRECTORY = "litres-audiobook"
    }

    override val internalDirectory: File get() {
        val internalRootDir = context.filesDir
        val downloadDir = internalRootDir.resolve(DOWNLOAD_CONTENT_DIRECTORY)
        return downloadDir
    }

    override val sdCardDirectory: File get() {
        val sdCardRootDir = getSdCardRootDir()
        return sdCardRootDir.resolve(DOWNLOAD_CONTENT_DIRECTORY)
    }

    private fun getSdCardRootDir(): File {
        val externalFilesDirCollection = context.getExternalFilesDirs(null)
        // The last element of getExternalFilesDirs is used. If that array is empty or its last
        // entry is null, this falls back to the primary external dir and then to internal
        // filesDir.
        val sdCardRoot =
            externalFilesDirCollection.lastOrNull()
                ?: context.getExternalFilesDir(null) ?: context.filesDir
        return sdCardRoot
    }

    override var isDownloadOnSdCard: Boolean
        set(enable) {
            sdCardDependencyProvider.setDownloadOnSdCard(enable)
        }
        get() {
            return sdCardDependencyProvider.isDownloadOnSdCard() && isSdCardSupported
        }

    override val isSdCardSupported: Boolean get() {
        return (
            Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED &&
                context.getExternalFilesDirs(null).size > 1
            )
    }
}
