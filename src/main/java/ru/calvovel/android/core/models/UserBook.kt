/*
 * Describes a book file reached through a content Uri, storing the Uri as a string. The file-based
 * constructor asks the content resolver for the provider's display name as the title and falls
 * back to the last path segment. The other constructor takes title, author and image path as
 * given.
 */
package ru.calvovel.android.core.models

import android.net.Uri
import android.provider.OpenableColumns
import androidx.documentfile.provider.DocumentFile
import java.net.URLDecoder
import ru.calvovel.android.core.di.CoreDependencyStorage

class UserBook {
    var title: String? = null
    var author: String? = null
    var imagePath: String? = null
    private var uriString: String
    val fileType: String?

    constructor(file: DocumentFile, fileType: String) {
        val context = CoreDependencyStorage.coreDependency.context
        uriString = file.uri.toString()

        val cursor = context.contentResolver
            .query(Uri.parse(uriString), null, null, null, null)
        // A null cursor and a cursor with no rows both take the fallback branch, which still
        // closes any cursor it received.
        if (cursor != null && cursor.moveToFirst()) {
            try {
                title = cursor.getString(
                    cursor.getColumnIndex(
                        OpenableColumns.DISPLAY_NAME
                    )
                )
            } finally {
                cursor.close()
            }
        } else {
            cursor?.close()
            // No display name from the provider: fall back to the last path segment
            try {
                title = URLDecoder.decode(
                    Uri.parse(uriString).lastPathSegment, "UTF-8"
                )
            } catch (e: Exception) {
                // If decoding throws, the raw, still-encoded segment is used; a null segment makes
                // decode throw, so title ends up null here.
                title = Uri.parse(uriString).lastPathSegment
            }
        }
        this.fileType = fileType
    }

    constructor(
        title: String?,
        author: String?,
        imagePath: String?,
        documentFile: DocumentFile,
        type: String
    ) {
        CoreDependencyStorage.coreDependency.context
        this.title = title
        this.author = author
        this.imagePath = imagePath
        this.fileType = type
        uriString = documentFile.uri.toString()
    }

    /**
     * The stored string is re-parsed on every read, so a value passed to setUri shows up on the
     * next read of uri.
     */
    val uri: Uri
        get() = Uri.parse(uriString)

    fun setUri(uri: String) {
        uriString = uri
    }
}
