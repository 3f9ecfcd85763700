/*
 * Holds the column names and group values of the old bookmark table. It also has two String
 * extensions that read an xpath-style value ending in "<chapter>.<seconds>". Any parse failure
 * yields 0.
 */
package ru.calvovel.android.core.db.room.bookmark.audio.migration

@Suppress("unused")
internal object OldAudioBookmarkTableUtils {
    internal const val TABLE_NAME = "bookmark"

    internal const val COLUMN_BOOKMARK_CLASS = "bookmark_class"
    internal const val COLUMN_BOOK_ID = "book_id"
    internal const val COLUMN_ID = "id"
    internal const val COLUMN_PERCENT = "percent"
    internal const val COLUMN_XPATH_START = "xpath_start"
    internal const val COLUMN_TITLE = "title"
    internal const val COLUMN_LAST_UPDATE = "lastUpdate"
    internal const val COLUMN_GROUP = "group"
    internal const val COLUMN_SYNCHRONIZED_WITH_SERVER = "synchronizedWithServer"
    internal const val COLUMN_MARK_TO_DELETE = "mark_to_delete"

    internal const val GROUP_LAST_LISTEN = "0"
    internal const val GROUP_USER = "1"

    /**
     * For "a/b/12.345", the text between the last "/" (index 3) and the last "." (index 6) is
     * "12", which gives 12. With no "." the end index is -1, substring throws, and the result is
     * 0.
     */
    internal fun String.getChapterIndexFromXPath(): Int {
        return runCatching {
            val startIndex = lastIndexOf("/") + 1
            substring(
                startIndex = startIndex,
                endIndex = lastIndexOf(".")
            ).toInt()
        }.getOrNull() ?: 0
    }

    /**
     * For "a/b/12.345" this gives 345. With no "." the whole string is parsed, so "90" gives 90.
     */
    internal fun String.getSecondsFromXPath(): Int {
        return runCatching {
            val startIndex = lastIndexOf(".") + 1
            substring(startIndex).toInt()
        }.getOrNull() ?: 0
    }
}
