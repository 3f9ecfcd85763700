/*
 * Finds the user's book files and reads the declared encoding of XML book files. Books are found
 * in two ways: by querying MediaStore's file index for paths ending in each supported extension on
 * the external and internal volumes, or by walking a document tree or single document that the
 * user picked. Either way the matches become DocumentFile objects, which are handed one by one to
 * UserFileExtractorHelper to build UserBook entries. This class and UserFileExtractorHelper each
 * hold the other through Lazy, so neither is resolved until its first use.
 */
package ru.calvovel.android.core.helpers.file

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.annotation.StringDef
import androidx.documentfile.provider.DocumentFile
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Matcher
import java.util.regex.Pattern
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.UserBook
import ru.calvovel.android.logger.Logger

/**
 * Searches user books
 */
class FileStorageHelper(
    private val userFileExtractorHelper: Lazy<UserFileExtractorHelper>,
    private val logger: Logger
) {


    /**
     * Searches user books in the specified volume name and file extension using [MediaStore]
     */
    private fun findBookFilesInMediaStore(
        context: Context,
        volumeName: String,
        extension: String
    ): ArrayList<UserBook> {
        // Queries the file index of one volume and returns a UserBook for each indexed path ending
        // in the extension that still exists as a regular file.
        val contentResolver = context.contentResolver
        val contentUri = MediaStore.Files.getContentUri(volumeName)
        // The LIKE pattern "%.fb2" matches any DATA path ending in ".fb2"; SQLite LIKE ignores
        // ASCII case, so "BOOK.FB2" also comes back from the query.
        val selectionArgs = arrayOf("%$extension")
        val selection = MediaStore.Files.FileColumns.DATA + " LIKE ?"
        val documentFiles = ArrayList<DocumentFile>()
        val query = contentResolver.query(
            contentUri, null, selection, selectionArgs, null
        )
        query?.let {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            it.moveToFirst()
            while (!it.isAfterLast) {
                val displayName = it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                val file = File(displayName)
                // The case-sensitive endsWith drops the case-insensitive LIKE matches, so
                // "BOOK.FB2" is skipped; isFile drops rows whose path no longer names an existing
                // regular file.
                if (displayName.endsWith(extension) && file.isFile) {
                    documentFiles.add(DocumentFile.fromFile(file))
                }
                it.moveToNext()
            }
            it.close()
        }

        // Book info is extracted only after the cursor is closed, so slow parsing does not keep
        // the query open.
        val userBooks = ArrayList<UserBook>()
        for (file in documentFiles) {
            userBooks.add(userFileExtractorHelper.value.extractInfo(file))
        }
        return userBooks
    }

    /**
     * Reads only the first line of the content at uri and returns the encoding named in its XML
     * declaration, or "UTF-8" if the read fails, the line is empty or no encoding is declared.
     */
    fun extractEncoding(uri: Uri): String {
        val line = try {
            val inputStream = CoreDependencyStorage.coreDependency.context.contentResolver.openInputStream(uri)
            val bin = BufferedReader(InputStreamReader(BufferedInputStream(inputStream)))
            // The use block closes the reader, and with it the stream, even when readLine throws.
            val line: String? = bin.use { it.readLine() }
            line
        } catch (e: IOException) {
            logger.d(e)
            null
        }

        val encoding = if (line.isNullOrEmpty()) "UTF-8" else {
            // The first line must begin with the declaration, e.g. <?xml version="1.0"
            // encoding="windows-1251"?> yields "windows-1251"; the value may be in double or
            // single quotes and the group stops at the first closing quote.
            val pattern: Pattern = Pattern.compile(
                "^<\\?xml [^>]*?encoding=[\"']([^\"']+)[\"'][^>]*\\?>.*$"
            )
            val matcher: Matcher = pattern.matcher(line)
            // A line such as <?xml version="1.0"?> matches nothing, so it also falls back to
            // "UTF-8".
            if (!matcher.matches() || matcher.group(1).isNullOrEmpty()) "UTF-8" else {
                matcher.group(1) ?: "UTF-8"
            }
        }

        return encoding
    }

    /**
     * Searches user books using [MediaStore] searching
     */
    suspend fun searchBooksContentResolver(context: Context): List<UserBook> {
        // Results are appended per volume and extension: external fb2, fb3, pdf, epub, then
        // internal in the same order; nothing is de-duplicated across volumes.
        val books = ArrayList<UserBook>()
        books.addAll(findBookFilesInMediaStore(context, MediaStore.VOLUME_EXTERNAL, FILE_TYPE_FB2))
        books.addAll(findBookFilesInMediaStore(context, MediaStore.VOLUME_EXTERNAL, FILE_TYPE_FB3))
        books.addAll(findBookFilesInMediaStore(context, MediaStore.VOLUME_EXTERNAL, FILE_TYPE_PDF))
        books.addAll(findBookFilesInMediaStore(context, MediaStore.VOLUME_EXTERNAL, FILE_TYPE_EPUB))
        books.addAll(findBookFilesInMediaStore(context, MediaStore.VOLUME_INTERNAL, FILE_TYPE_FB2))
        books.addAll(findBookFilesInMediaStore(context, MediaStore.VOLUME_INTERNAL, FILE_TYPE_FB3))
        books.addAll(findBookFilesInMediaStore(context, MediaStore.VOLUME_INTERNAL, FILE_TYPE_PDF))
        books.addAll(findBookFilesInMediaStore(context, MediaStore.VOLUME_INTERNAL, FILE_TYPE_EPUB))
        return books
    }

    /**
     * Search user books in current Uri
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun searchBooksInCurrentUri(
        context: Context,
        uri: Uri
    ): List<UserBook> {

        val documentFiles = ArrayList<DocumentFile>()
        // A tree URI is walked recursively, a single document URI is checked on its own, and any
        // other URI yields an empty list.
        val rootDocumentFile: DocumentFile?
        if (DocumentsContract.isTreeUri(uri)) {
            rootDocumentFile = DocumentFile.fromTreeUri(context, uri)
        } else if (DocumentsContract.isDocumentUri(context, uri)) {
            rootDocumentFile = DocumentFile.fromSingleUri(context, uri)
        } else {
            logger.d("Isn't document uri")
            rootDocumentFile = null
        }

        // For a tree holding "a.fb2", "b.txt" and folder "c" with "d.epub", the result is a.fb2
        // and d.epub, in listFiles order.
        if (rootDocumentFile != null) {
            val extensions = listOf(
                FILE_TYPE_FB2, FILE_TYPE_FB3,
                FILE_TYPE_PDF, FILE_TYPE_EPUB
            )
            documentFiles.addAll(collectBookFiles(rootDocumentFile, extensions))
        }
        val userBooks = ArrayList<UserBook>()
        for (file in documentFiles) {
            userBooks.add(userFileExtractorHelper.value.extractInfo(file))
        }
        return userBooks
    }

    @StringDef(
        FILE_TYPE_FB2,
        FILE_TYPE_FB3,
        FILE_TYPE_PDF,
        FILE_TYPE_EPUB,
        FILE_TYPE_UNKNOWN
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class FileType

    companion object {
        const val FILE_TYPE_FB2 = ".fb2"
        const val FILE_TYPE_FB3 = ".fb3"
        const val FILE_TYPE_PDF = ".pdf"
        const val FILE_TYPE_EPUB = ".epub"
        /**
         * Returned by UserFileExtractorHelper.extractType when a name is missing or has no
         * supported extension.
         */
        const val FILE_TYPE_UNKNOWN = "???"

        /**
         * Walks the tree depth-first and collects each non-directory whose name ends with one of
         * the extensions; the match is case-sensitive and entries with a null name are skipped.
         */
        @TargetApi(Build.VERSION_CODES.Q)
        private fun collectBookFiles(file: DocumentFile, extensions: List<String>): ArrayList<DocumentFile> {
            val out = ArrayList<DocumentFile>()
            if (file.isDirectory) {
                for (f in file.listFiles()) {
                    out.addAll(collectBookFiles(f, extensions))
                }
            } else {
                val name = file.name
                if (null != name && extensions.any { name.endsWith(it) }) {
                    out.add(file)
                }
            }
            return out
        }
    }
}
