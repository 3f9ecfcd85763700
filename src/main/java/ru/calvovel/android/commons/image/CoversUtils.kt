/*
 * Keeps cover bitmaps as JPEG files in a "covers" folder under the app's internal files directory,
 * one file per cover. Every method derives the file name the same way, from the numeric id that
 * parseCoverIdFoundation finds in the URL plus ".jpg", so save, lookup and delete agree on the
 * name. URLs without such an id all map to "-1.jpg" and share one file. I/O errors while saving
 * are logged, and lookups return null when no matching file exists.
 */
package ru.calvovel.android.commons.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import ru.calvovel.android.commons.glide.parseCoverIdFoundation
import ru.calvovel.android.logger.Logger

class CoversUtils(private val logger: Logger, private val context: Context) {

    @Suppress("DEPRECATION")
    companion object {
        private const val DIR_NAME = "covers"
    }

    /**
     * This method allows to save covers from the screen to local directory
     * @param imageUrl - Url to cover from server
     * @param bitmap - Bitmap to save
     */
    fun saveCoverToInternalStorage(imageUrl: String, bitmap: Bitmap) {
        logger.i("Start to save cover with url: $imageUrl to local directory")
        val fileName = imageUrl.parseCoverIdFoundation().toString() + ".jpg"
        val dir = File(context.filesDir, DIR_NAME)
        if (!dir.exists()) {
            // If creation fails, opening the stream below throws FileNotFoundException, an
            // IOException that is caught and logged.
            dir.mkdirs()
        }
        try {
            FileOutputStream(File(dir, fileName)).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                    // Turns a failed compress at quality 95 into an IOException so it takes the
                    // same logging path; use still closes the stream.
                    throw IOException("Couldn't save bitmap")
                }
            }
        } catch (ex: IOException) {
            logger.e(
                "saveCoverToInternalStorage failed with " + ex.localizedMessage + " fileName = " +
                        URL(imageUrl).path
            )
        }
    }

    /**
     * This method allows to get local path from cover url
     * @param imageUrl - Url to cover from server
     */
    fun getCoverPathInInternalStorage(imageUrl: String): Uri? {
        logger.i("Start to get cover with url: $imageUrl from local directory")
        val fileName = imageUrl.parseCoverIdFoundation().toString() + ".jpg"
        val dir = File(context.filesDir, DIR_NAME)
        if (!dir.exists()) {
            logCoverNotFound(imageUrl)
            return null
        }
        // listFiles yields null when the path is not a directory or cannot be read.
        val files: Array<File>? = dir.listFiles()
        if (files == null) {
            logCoverNotFound(imageUrl)
            return null
        }
        // Only a readable regular file with the exact name counts, so a directory with that name
        // gives null.
        val file = files.firstOrNull { file ->
            file.canRead() && file.isFile && (file.name == fileName)
        }
        return file?.let { Uri.fromFile(it) } ?: run {
            logCoverNotFound(imageUrl)
            null
        }
    }

    /**
     *  This method allows to delete cover from local directory
     *  @param imageUrl - Url to cover from server
     */
    fun deleteCoverByUrl(imageUrl: String) {
        logger.i("Start delete cover by its url")
        try {
            val dir = File(context.filesDir, DIR_NAME)
            if (dir.exists()) {
                val fileName = imageUrl.parseCoverIdFoundation().toString() + ".jpg"
                val file = File(dir, fileName)
                // A missing folder or file leaves nothing to delete.
                if (file.exists()) {
                    file.delete()
                }
            }
        } catch (ex: IOException) {
            logger.e("deleteCoverByUrl failed with " + ex.localizedMessage)
        }
    }

    /**
     *  This method allows to delete all covers from local directory.
     */
    fun deleteAllCoversInDirectory() {
        logger.i("Start deleting all files from directory of covers.")
        try {
            val directory = File(context.filesDir, DIR_NAME)
            if (directory.exists()) {
                // Deletes only the folder's direct entries; the covers folder itself is kept.
                directory.listFiles()?.forEach { file ->
                    file.delete()
                }
            }
        } catch (ex: IOException) {
            logger.e("deleteAllCoversInDirectory failed with " + ex.localizedMessage)
        }
    }

    private fun logCoverNotFound(imageUrl: String?) {
        logger.i("Failed to get cover with url: $imageUrl from local directory")
    }
}
