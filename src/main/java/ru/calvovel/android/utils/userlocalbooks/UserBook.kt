/*
 * A stored record of a local book file, mapped by ORMLite to the user_local_book table. It holds
 * the file's Uri as a string, plus title, author, cover path and type. One constructor takes this
 * metadata ready-made; the other derives the title from the file itself through the app's content
 * resolver. The in-memory state field is not a database column.
 */
package ru.calvovel.android.utils.userlocalbooks

import android.net.Uri
import android.provider.OpenableColumns

import androidx.annotation.IntDef
import androidx.documentfile.provider.DocumentFile

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.net.URLDecoder

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import ru.calvovel.android.LitresApp

@DatabaseTable(tableName = "user_local_book")
class UserBook  constructor() {
    constructor(title: String?, author: String?, imagePath: String?, documentFile: DocumentFile,
                type: String) : this() {
        this.title = title
        this.author = author
        this.imagePath = imagePath
        this.fileType = type
        this.uri = documentFile.uri.toString()
    }

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    var id: Long = 0
    /**
     * This field has no DatabaseField, so it is never stored and is 0 (STATE_NOT_ADDED) on every
     * loaded row.
     */
    @UserBookState
    var state = 0
    @DatabaseField(columnName = COLUMN_IMAGE_PATH)
    var imagePath: String? = null
    @DatabaseField(columnName = COLUMN_AUTHOR)
    var author: String? = null
    @DatabaseField(columnName = COLUMN_URI)
    private lateinit var uri: String
    @DatabaseField(columnName = COLUMN_TITLE)
    var title: String? = null
    @DatabaseField(columnName = COLUMN_FILE_TYPE)
    var fileType: String? = null
        private set

    fun getUri(): Uri = Uri.parse(uri)
    fun setUri(uri: String) {
        this.uri = uri
    }
    constructor(file: DocumentFile, fileType: String) : this() {
        this.uri = file.uri.toString()
        val cR = LitresApp.getInstance().contentResolver

        // Try to query file name with content resolver.
        // If failed, extract last path segment
        val cursor = cR.query(Uri.parse(uri), null, null, null, null)
        // A cursor that exists but is empty falls to the path-segment branch and is closed
        // there.
        if (cursor != null && cursor.moveToFirst()) {
            try {
                title = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            } finally {
                cursor.close()
            }
        } else {
            cursor?.close()
            // decode URI and extract last path segment from it
            try {
                // A malformed percent sequence makes decode throw; the undecoded segment is then
                // used as the title.
                title = URLDecoder.decode(Uri.parse(uri).lastPathSegment, "UTF-8")
            } catch (ex: Exception) {
                title = Uri.parse(uri).lastPathSegment
            }
        }
        this.fileType = fileType
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(STATE_NOT_ADDED, STATE_LOADING, STATE_ADDED)
    annotation class UserBookState

    companion object {
        const val STATE_NOT_ADDED = 0
        const val STATE_LOADING = 1
        const val STATE_ADDED = 3

        const val TABLE_NAME = "user_local_book"
        const val COLUMN_ID = "_id"
        const val COLUMN_IMAGE_PATH = "image_path"
        const val COLUMN_AUTHOR = "author"
        const val COLUMN_URI = "file_uri"
        const val COLUMN_TITLE = "title"
        const val COLUMN_FILE_TYPE = "file_type"
    }
}
