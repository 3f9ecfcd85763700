/*
 * Supports user-imported local books: it finds a cache directory for them, identifies a book's
 * format from its name, picks a matching info extractor, unpacks zip archives from a stream and
 * writes cover bitmaps to disk. extractInfo depends on extractType, whose fixed return values
 * drive the extractor choice. saveBitmap writes into the directory resolved by userBooksDir, which
 * creates that directory on demand. unzip stands alone and leaves closing the source stream to its
 * caller.
 */
package ru.calvovel.android.utils.userlocalbooks

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.TextUtils

import androidx.documentfile.provider.DocumentFile

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

import ru.calvovel.android.LitresApp
import ru.calvovel.android.core.utils.FileUtils

import timber.log.Timber

object UserFileExtractorHelper {
    const val BUFFER_SIZE = 8192
    /**
     * Format pattern whose %s receives the cache path, so "/x/cache" becomes
     * "/x/cache/user_books".
     */
    const val USER_BOOKS_DIR = "%s/user_books"
    const val USER_BOOKS_IMAGES_DIR = "images"
    const val TEMP_DIR = "temp"

    /**
     * Resolved again on each access: it prefers the external cache when storage is writable and
     * otherwise uses the internal cache. It creates the folder if it is missing and yields null
     * when no cache exists or mkdirs fails.
     */
    internal val userBooksDir: File?
        get() {
            var cacheDir = if (FileUtils.isExternalStorageWritable()) {
                LitresApp.getInstance().getExternalCacheDir()
            } else {
                null
            }
            if (cacheDir == null) cacheDir = LitresApp.getInstance().cacheDir
            if (cacheDir == null) return null
            val directory = File(String.format(USER_BOOKS_DIR, cacheDir.path))
            if (!directory.exists()) {
                val result = directory.mkdirs()
                if (!result) {
                    Timber.i("Can't create directory to save the image")
                    return null
                }
            }
            return directory
        }

    fun extractInfo(documentFile: DocumentFile): UserBook {
        val type = extractType(documentFile.uri)
        var infoExtractor: InfoExtractor = DummyInfoExtractor()
        // extractType returns only ".fb2", ".fb3", ".pdf", ".epub" or "???", so endsWith here
        // works as an exact match. ".pdf" and "???" keep the DummyInfoExtractor.
        if (type.endsWith(".fb2")) infoExtractor = Fb2InfoExtractor()
        else if (type.endsWith(".fb3")) infoExtractor = Fb3InfoExtractor()
        else if (type.endsWith(".epub")) infoExtractor = EpubInfoExtractor()

        return infoExtractor.extractInfo(documentFile, type)
    }

    @Throws(IOException::class)
    internal fun unzip(zipFile: InputStream, targetDirectory: File) {
        // The stream is copied to a temporary file first, since ZipFile needs random access
        val tempFile = File(targetDirectory, TEMP_DIR)
        val buffer = ByteArray(BUFFER_SIZE)

        // The source stream is read to its end but not closed here. The temp copy is named "temp"
        // inside targetDirectory itself.
        val fos = FileOutputStream(tempFile)
        try {
            var count = zipFile.read(buffer)
            while (count != -1) {
                fos.write(buffer, 0, count)
                count = zipFile.read(buffer)
            }
        } finally {
            fos.close()
        }

        // Entries are read from the temp copy, which is deleted afterwards whether or not every
        // entry succeeds.
        try {
        val zip = ZipFile(tempFile)
        try {
        val entries = zip.entries()
        while (entries.hasMoreElements()) {
            val entry = entries.nextElement()

            // Skip entries that would be written outside the target directory
            val entryFile = File(targetDirectory, entry.name)
            // Requiring the separator rejects both escapes such as "../x" and prefix look-alikes,
            // so a target of "/b" does not accept "/b2/f". It also rejects an entry that resolves
            // to the target itself.
            if (!entryFile.canonicalPath.startsWith(targetDirectory.canonicalPath + File.separator)) continue

            if (entry.isDirectory) {
                File(targetDirectory, entry.name).mkdirs()
                continue
            }

            val curFile = File(targetDirectory, entry.name)
            val parent = curFile.parentFile
            // The parent is non-null because the check above placed the entry under
            // targetDirectory. Parents are created here because an archive may omit directory
            // entries or list them after their files.
            if (!parent!!.exists()) {
                File(curFile.parentFile!!.path).mkdirs()
            }

            // The same buffer is reused for every entry and for the earlier temp copy.
            val inputStreamC = BufferedInputStream(zip.getInputStream(entry))
            val outputC = BufferedOutputStream(FileOutputStream(curFile))
            try {
                var count = inputStreamC.read(buffer)
                while (count != -1) {
                    outputC.write(buffer, 0, count)
                    count = inputStreamC.read(buffer)
                }
            } finally {
                inputStreamC.close()
                outputC.close()
            }
        }
        } finally {
            zip.close()
        }
        } finally {
            tempFile.delete()
        }
    }

    fun extractType(uri: Uri): String {
        var path: String? = null

        // From Android Q the name comes from the provider's DISPLAY_NAME column, because the URI
        // path need not contain the file name. Older versions use the raw URI path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val cursor = LitresApp.getInstance().getContentResolver().query(uri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    path = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } finally {
                    cursor.close()
                }
            } else {
                cursor?.close()
            }
        } else {
            path = uri.path
        }

        // Matching is case-sensitive, so "Book.FB2" yields "???".
        if (TextUtils.isEmpty(path)) return "???"
        if (path!!.endsWith(".fb2")) return ".fb2"
        if (path.endsWith(".fb3")) return ".fb3"
        if (path.endsWith(".pdf")) return ".pdf"
        if (path.endsWith(".epub")) return ".epub"
        return "???"
    }

    /**
     * Returns the written file's path, or null when no storage directory exists or an IOException
     * occurs. A file with the same name is replaced.
     */
    internal fun saveBitmap(bitmap: Bitmap, name: String): String? {
        val storageDir = userBooksDir
        storageDir ?: return null
        val imagesDir = File(storageDir.path + File.separator + USER_BOOKS_IMAGES_DIR)
        if (!imagesDir.exists()) {
            imagesDir.mkdirs()
        }
        // For name "c1" the result is ".../user_books/c1.jpg", directly under storageDir.
        val fileName = storageDir.path + File.separator + name + ".jpg"
        val file = File(fileName)
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            Timber.i("There was an issue saving the image.")
            return null
        }
        return file.path
    }
}
