/*
 * Finds book files on the device in two ways and turns each found DocumentFile into a UserBook
 * through UserFileExtractorHelper.extractInfo. One way queries MediaStore's external and internal
 * file tables by path suffix. The other walks a document or tree Uri. Both match the four
 * extensions below against the end of a name or path, and the match is case-sensitive.
 * extractEncoding is separate: it reads a document's XML declaration to find its charset.
 */
package ru.calvovel.android.utils.userlocalbooks

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils

import androidx.annotation.StringDef
import androidx.documentfile.provider.DocumentFile

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import ru.calvovel.android.LitresApp

import timber.log.Timber

object FileStorageHelper {

    /**
     * These are suffixes compared with endsWith, so each keeps its leading dot; FILE_TYPE_UNKNOWN
     * is never searched for here.
     */
    const val FILE_TYPE_FB2 = ".fb2"
    const val FILE_TYPE_FB3 = ".fb3"
    const val FILE_TYPE_EPUB = ".epub"
    const val FILE_TYPE_UNKNOWN = "???"
    const val FILE_TYPE_PDF = ".pdf"

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(FILE_TYPE_FB2, FILE_TYPE_FB3, FILE_TYPE_EPUB, FILE_TYPE_UNKNOWN, FILE_TYPE_PDF)
    annotation class FileType

    /**
     * Runs eight MediaStore queries one after another: the external volume first, then internal,
     * each for fb2, fb3, pdf and epub in that order. The results are simply concatenated in that
     * order.
     */
    suspend fun searchBooksContentResolver(context: Context): List<UserBook> {
        val books = mutableListOf<UserBook>()
        searchContentResolver(context, "external", FILE_TYPE_FB2).apply {
            books.addAll(this)
        }
        searchContentResolver(context, "external", FILE_TYPE_FB3).apply {
            books.addAll(this)
        }
        searchContentResolver(context, "external", FILE_TYPE_PDF).apply {
            books.addAll(this)
        }

        searchContentResolver(context, "external", FILE_TYPE_EPUB).apply {
            books.addAll(this)
        }
        searchContentResolver(context, "internal", FILE_TYPE_FB2).apply {
            books.addAll(this)
        }
        searchContentResolver(context, "internal", FILE_TYPE_FB3).apply {
            books.addAll(this)
        }
        searchContentResolver(context, "internal", FILE_TYPE_PDF).apply {
            books.addAll(this)
        }
        searchContentResolver(context, "internal", FILE_TYPE_EPUB).apply {
            books.addAll(this)
        }
        return books
    }

    @TargetApi(Build.VERSION_CODES.Q)
    fun searchBooksInCurrentUri(context: Context, uri: Uri): List<UserBook> {
        var searchDir: DocumentFile? = null

        // A tree Uri gives a directory that searchFiles walks. A single document Uri gives one
        // file that is only checked by name. Any other Uri leaves searchDir null, so the result is
        // empty.
        if (DocumentsContract.isTreeUri(uri)) {
            searchDir = DocumentFile.fromTreeUri(context, uri)
        } else if (DocumentsContract.isDocumentUri(context, uri)) {
            searchDir = DocumentFile.fromSingleUri(context, uri)
        } else {
            Timber.d("Isn't document uri")
        }

        var resultListDocumentFile: MutableList<DocumentFile> = mutableListOf()

        if (searchDir != null) {
            val extenstions = listOf(FILE_TYPE_FB2, FILE_TYPE_FB3, FILE_TYPE_PDF, FILE_TYPE_EPUB)
            resultListDocumentFile = searchFiles(searchDir, extenstions)
        }

        val result: MutableList<UserBook> = mutableListOf()
        resultListDocumentFile.forEach {
            result.add(UserFileExtractorHelper.extractInfo(it))
        }

        return result
    }

    /**
     * Returns the charset named in the first line's XML declaration. It returns UTF-8 if the
     * stream can't be read, the line is empty, or no encoding attribute matches.
     */
    fun extractEncoding(uri: Uri): String {
        var encoding = "UTF-8"
        var line: String? = null
        try {
            val stream = BufferedInputStream(LitresApp.getInstance().contentResolver.openInputStream(uri))
            val sr = BufferedReader(InputStreamReader(stream))
            line = sr.use { it.readLine() }
        } catch (e: IOException) {
            Timber.d(e)
        }

        if (!TextUtils.isEmpty(line)) {
            // The line must begin with the declaration; the value may be in double or single
            // quotes, and anything after "?>" on the same line is allowed.
            val p = Pattern.compile("^<\\?xml [^>]*?encoding=[\"']([^\"']+)[\"'][^>]*\\?>.*$")
            val m = p.matcher(line)
            // For example, the first line <?xml version="1.0"
            // encoding="windows-1251"?><FictionBook> gives group 1 windows-1251. A declaration
            // split over several lines does not match, so the result stays UTF-8.
            if (m.matches() && !TextUtils.isEmpty(m.group(1))) {
                encoding = m.group(1) ?: "UTF-8"
            }
        }
        return encoding
    }

    private suspend fun searchContentResolver(context: Context, location: String, type: String): List<UserBook> {
        // location is the MediaStore volume name; the argument "%.fb2" makes the LIKE select rows
        // whose _data path ends in that suffix.
        val contentUri = MediaStore.Files.getContentUri(location)
        val projection: Array<String>? = null
        val selectionArgs = arrayOf("%$type")
        val sortOrder: String? = null
        val resultListDocFiles: MutableList<DocumentFile> = mutableListOf()
        context.contentResolver.query(contentUri, projection, "_data LIKE ?", selectionArgs, sortOrder)
            ?.also {
                // On an empty cursor, moveToFirst leaves it after the last row, so the loop body
                // never runs. Each path is then checked again with endsWith and must be an
                // existing regular file.
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val filePath = it.getString(it.getColumnIndex(MediaStore.MediaColumns.DATA))
                    val file = File(filePath)
                    if (filePath.endsWith(type) && file.isFile) {
                        resultListDocFiles.add(DocumentFile.fromFile(file))
                    }
                    it.moveToNext()
                }
                it.close()
            }
        val resultList: MutableList<UserBook> = mutableListOf()
        resultListDocFiles.forEach {
            resultList.add(UserFileExtractorHelper.extractInfo(it))
        }
        return resultList
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun searchFiles(documentFile: DocumentFile, extenstions: List<String>): MutableList<DocumentFile> {
        val result: MutableList<DocumentFile> = ArrayList()
        if (!documentFile.isDirectory) {
            if (extenstions.any { documentFile.name!!.endsWith(it) }) {
                result.add(documentFile)
            }
        } else {
            // Recurse into every child of the directory
            val files = documentFile.listFiles()
            files.forEach {
                result += searchFiles(it, extenstions)
            }
        }
        return result
    }
}
