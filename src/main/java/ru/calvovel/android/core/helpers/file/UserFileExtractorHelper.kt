/*
 * Turns a picked or found document into a UserBook, an upload part, or files in the app's cache.
 * extractInfo classifies a document by the extension of its display name and passes it to a
 * format-specific InfoExtractor, giving that extractor both this helper and FileStorageHelper.
 * Those extractors can then use the cache helpers here: getUserBooksDir picks the cache root,
 * saveBitmap writes JPEG images under it, and unzip expands an archive stream into a directory.
 * Failures are mostly logged and turned into null or false instead of being thrown.
 */
package ru.calvovel.android.core.helpers.file

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import androidx.documentfile.provider.DocumentFile
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import ru.calvovel.android.core.models.UserBook
import ru.calvovel.android.logger.Logger

class UserFileExtractorHelper(
    private val fileStorageHelper: Lazy<FileStorageHelper>,
    private val logger: Logger,
    private val context: Context
) {
    /**
     * Returns null both when the URI gives no DocumentFile and when extraction throws; the failure
     * is logged in the second case only.
     */
    fun extractInfoByUri(uri: Uri): UserBook? {
        return runCatching {
            // This return leaves extractInfoByUri directly, so neither onFailure nor onSuccess
            // logs anything for it.
            val file = DocumentFile.fromSingleUri(context, uri) ?: return null
            extractInfo(file)
        }.onFailure {
            logger.e(LOG_TAG, "Cannot extractInfoByUri - ${it.message}")
        }.onSuccess {
            logger.d(LOG_TAG, "UserBook = $it")
        }.getOrNull()
    }

    fun createMultipartFromUri(uri: Uri): MultipartBody.Part? {
        return runCatching {
            val file = DocumentFile.fromSingleUri(context, uri)
            // The part's file name falls back from the display name to the URI's last path
            // segment, then to a name made from the current time.
            val fileName = file?.name ?: uri.lastPathSegment ?: "user_local_book_${System.currentTimeMillis()}"
            val requestBody = object : RequestBody() {
                // -1 tells OkHttp the length is unknown; the length is looked up again each time
                // the body is asked.
                override fun contentLength(): Long = DocumentFile.fromSingleUri(context, uri)?.length() ?: -1L

                override fun contentType(): MediaType? {
                    // The resolver's MIME type is used when there is one; otherwise the body is
                    // sent as generic binary.
                    val resolverType = context.contentResolver.getType(uri)?.toMediaType()
                    return resolverType ?: "application/octet-stream".toMediaType()
                }

                override fun writeTo(sink: BufferedSink) {
                    // The stream is opened for each write, so OkHttp can write the body again, for
                    // example on a retry.
                    val inputStream = context.contentResolver.openInputStream(uri)
                        ?: throw IOException("Cannot open file stream for upload user book")
                    inputStream.use { stream ->
                        sink.writeAll(stream.source())
                    }
                }
            }
            MultipartBody.Part.createFormData("art", fileName, requestBody)
        }.onFailure {
            logger.e(LOG_TAG, "Failed create MultipartBody: ${it.message}")
        }.getOrNull()
    }

    /**
     * Maps a URI to one of FileStorageHelper's extension constants from the display name (Android
     * Q and newer) or from the raw URI path (older versions).
     */
    fun extractType(uri: Uri): String {
        val fileName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.contentResolver.query(uri, null, null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else null
            }
        } else {
            uri.path
        }
        // Matching is case-sensitive on the end of the name: "story.fb2" gives ".fb2", while
        // "story.FB2" or "story.fb2.zip" gives FILE_TYPE_UNKNOWN.
        return when {
            fileName.isNullOrEmpty() -> FileStorageHelper.FILE_TYPE_UNKNOWN
            fileName.endsWith(FileStorageHelper.FILE_TYPE_FB2) -> FileStorageHelper.FILE_TYPE_FB2
            fileName.endsWith(FileStorageHelper.FILE_TYPE_FB3) -> FileStorageHelper.FILE_TYPE_FB3
            fileName.endsWith(FileStorageHelper.FILE_TYPE_PDF) -> FileStorageHelper.FILE_TYPE_PDF
            fileName.endsWith(FileStorageHelper.FILE_TYPE_EPUB) -> FileStorageHelper.FILE_TYPE_EPUB
            else -> FileStorageHelper.FILE_TYPE_UNKNOWN
        }
    }

    /**
     * Returns "<cache>/user_books", created if needed, where <cache> is the external cache when
     * external storage is writable and the internal cache otherwise; null if neither exists or the
     * folder cannot be made.
     */
    internal fun getUserBooksDir(): File? {
        val externalCacheDir: File? = if (isExternalStorageWritable()) context.externalCacheDir else null
        val cacheDir: File = externalCacheDir ?: context.cacheDir ?: return null
        // USER_BOOKS_DIR puts the cache path in place of %s, so "/x/cache" becomes
        // "/x/cache/user_books".
        val dirPath = String.format(USER_BOOKS_DIR, cacheDir.path)

        val file = File(dirPath)
        // Create the storage directory if it does not exist
        if (!file.exists() && !file.mkdirs()) {
            logger.i("Can't create directory to save the image")
            return null
        }
        return file
    }

    /**
     * Returns false for a null or empty path, a failed delete or a thrown exception, and true when
     * the file was deleted or was already absent.
     */
    fun deleteImageByPath(imagePath: String?): Boolean {
        if (imagePath.isNullOrEmpty()) {
            logger.i(LOG_TAG, "deleteImageByPath: imagePath is null or empty")
            return false
        }

        return runCatching {
            val imageFile = File(imagePath)

            if (!imageFile.exists()) {
                logger.i(LOG_TAG, "Image file doesn't exist: $imagePath")
                // Non-local return from the runCatching lambda: a missing file counts as success
                // and nothing else runs.
                return true
            }

            val deleted = imageFile.delete()

            if (deleted) {
                logger.i(LOG_TAG, "Image successfully deleted: $imagePath")
            } else {
                logger.e(LOG_TAG, "Failed to delete image file: $imagePath")
            }

            deleted
        }.onFailure { exception ->
            logger.e(LOG_TAG, "Exception when deleting image: ${exception.message}")
        }.getOrDefault(false)
    }

    /**
     * PDF files and unknown types both fall to the else branch; the type string found here is
     * passed on to the chosen extractor.
     */
    fun extractInfo(documentFile: DocumentFile): UserBook {
        val uri = documentFile.uri
        val type = extractType(uri)

        val infoExtractor: InfoExtractor = when {
            type.endsWith(FileStorageHelper.FILE_TYPE_FB2) -> Fb2InfoExtractor(fileStorageHelper.value, this, logger)
            type.endsWith(FileStorageHelper.FILE_TYPE_FB3) -> Fb3InfoExtractor(fileStorageHelper.value, this, logger)
            type.endsWith(FileStorageHelper.FILE_TYPE_EPUB) -> EpubInfoExtractor(fileStorageHelper.value, this, logger)
            else -> DummyInfoExtractor()
        }
        return infoExtractor.extractInfo(documentFile, type)
    }

    /**
     * Writes the bitmap as "<name>.jpg" straight into the user-books directory, replacing any file
     * of that name, and returns its path, or null if the directory is missing or an IOException
     * occurs.
     */
    internal fun saveBitmap(bitmap: Bitmap, name: String): String? {
        val pictureFileDir = getUserBooksDir() ?: return null

        val imagesFile = File(pictureFileDir.path + File.separator + USER_BOOKS_IMAGES_DIR)

        if (!imagesFile.exists()) {
            imagesFile.mkdirs()
        }

        val imagePath = pictureFileDir.path + File.separator + name + ".jpg"
        val file = File(imagePath)

        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val fileOutputStream = FileOutputStream(file)
            // Quality 100 is the top of the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            logger.e(e.stackTraceToString())
            logger.i("There was an issue saving the image.")
            return null
        }

        return file.path
    }

    /**
     * Copies the whole stream into targetDirectory/temp first, because ZipFile needs a
     * random-access file, then extracts every entry and deletes the temp file even when extraction
     * fails.
     */
    @Throws(IOException::class)
    internal fun unzip(zipFile: InputStream, targetDirectory: File) {
        val tempZipFile = File(targetDirectory, TEMP_DIR)
        val buffer = ByteArray(BUFFER_SIZE)

        // Копируем zip-архив во временный файл
        FileOutputStream(tempZipFile).use { fos ->
            var count: Int
            // The caller's stream is read to its end here but not closed; closing it is left to
            // the caller.
            while (zipFile.read(buffer).also { count = it } != -1) {
                fos.write(buffer, 0, count)
            }
        }

        // Извлекаем содержимое временного zip-файла в целевую директорию
        try {
        ZipFile(tempZipFile).use { zip ->
        val targetPath = targetDirectory.canonicalPath
        for (entry in zip.entries()) {
            val entryFile = File(targetDirectory, entry.name).canonicalPath
            // An entry is written only if its canonical path is the target directory or lies
            // inside it; for example "../x.xml" resolves outside the target and stops the
            // extraction.
            if (entryFile == targetPath || entryFile.startsWith(targetPath + File.separator)) {
                if (entry.isDirectory) {
                    File(targetDirectory, entry.name).mkdirs()
                } else {
                    val outputFile = File(targetDirectory, entry.name)
                    // parentFile cannot be null here because the check above places outputFile
                    // inside targetDirectory.
                    val outputParent = outputFile.parentFile!!
                    if (!outputParent.exists()) {
                        outputParent.mkdirs()
                    }
                    zip.getInputStream(entry).use { inputStream ->
                        BufferedInputStream(inputStream).use { bis ->
                            BufferedOutputStream(
                                FileOutputStream(outputFile)
                            ).use { bos ->
                                var count: Int
                                // The same buffer is reused for the archive copy and for every
                                // entry, which works because these steps run one after another.
                                while (bis.read(buffer).also { count = it } != -1) {
                                    bos.write(buffer, 0, count)
                                }
                            }
                        }
                    }
                }
            } else {
                // If this throws, the temporary archive is still deleted below.
                throw SecurityException("Filename in zip contains '../' names.")
            }
        }
        }
        } finally {
            // Удаляем временный zip-файл после распаковки
            tempZipFile.delete()
        }
    }

    companion object {
        private const val LOG_TAG = "FILE_STORAGE_HELPER"
        /**
         * A String.format pattern; %s takes the cache root path.
         */
        const val USER_BOOKS_DIR = "%s/user_books"
        const val USER_BOOKS_IMAGES_DIR = "images"

        const val BUFFER_SIZE = 8192

        /**
         * Name of the temporary archive file that unzip creates inside the target directory; a
         * file or entry of the same name there would be replaced.
         */
        const val TEMP_DIR = "temp"
    }
}
