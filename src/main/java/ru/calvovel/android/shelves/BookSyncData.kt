/*
 * Holds a pending sync record: a book id, the shelves to add the book to and the shelves to remove
 * it from. A set of these is written to JSON with Gson and read back. Reading never throws for bad
 * input: a syntax error or a NullPointerException is logged, the stored sync preference is
 * deleted, and an empty set is returned.
 */
package ru.calvovel.android.shelves

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic
import org.koin.core.context.GlobalContext
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger

@Keep
data class BookSyncData(
    val bookId: Long,
    val addShelves: Collection<Long>,
    val removeShelves: Collection<Long>
) {
    companion object {
        /** Convert java collection to json String. */
        @JvmStatic
        fun toJsonString(data: Set<BookSyncData>): String {
            return Gson().toJson(data)
        }

        /** Move json String to java collection. */
        @JvmStatic
        fun fromJsonString(json: String?): Set<BookSyncData> {
            if (json == null) return HashSet<BookSyncData>()

            var data: Set<BookSyncData>? = null

            try {
                val gson = Gson()
                // The anonymous TypeToken subclass captures the generic Set<BookSyncData> type,
                // which Gson cannot get back from the erased class.
                val type = object : TypeToken<Set<BookSyncData>>() {}.type

                data = gson.fromJson(json, type)
            } catch (e: JsonSyntaxException) {
                clearCorruptedSyncData(e)
            } catch (npe: NullPointerException) {
                clearCorruptedSyncData(npe)
            }

            // data stays null when parsing failed, so the elvis operator below turns every failure
            // into an empty set.
            val result = data

            return result ?: HashSet<BookSyncData>()
        }

        /**
         * Removes the stored preference key so the same corrupted value is not parsed again on the
         * next read.
         */
        fun clearCorruptedSyncData(e: RuntimeException) {
            GlobalContext.get().get<Logger>().e(e, "Error while get stored payment")
            LTPreferences.getInstance().remove("ru.calvovel.android.BookShelvesManager.PREF_SHELVES_BOOK_TO_SYNC")
        }
    }
}
