/*
 * Converts sets of BookSyncData, each a book id with shelf ids to add and remove, to and from JSON
 * using Gson. A parse with bad syntax does not throw: it logs the error, removes a stored
 * preference entry and returns an empty set.
 */
package ru.calvovel.android.managers.shelves

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import ru.calvovel.android.core.preferences.LTPreferences

import timber.log.Timber

data class BookSyncData(val bookId: Long, val addShelves: Collection<Long>, val removeShelves: Collection<Long>) {

    companion object {
        @JvmStatic
        fun fromJsonString(json: String?): Set<BookSyncData> {
            if (json == null) return HashSet()
            val gson = Gson()
            var response: Set<BookSyncData>? = null
            try {
                // The anonymous TypeToken keeps the generic Set type, so Gson builds BookSyncData
                // elements.
                response = gson.fromJson(json, object : TypeToken<Set<BookSyncData>>() {}.type)
            } catch (jsonError: JsonSyntaxException) {
                Timber.e(jsonError, "Error while get stored payment")
                LTPreferences.getInstance().remove("ru.calvovel.android.BookShelvesManager.PREF_SHELVES_BOOK_TO_SYNC")
            }
            // Gson returns null for empty input, so that case also ends as an empty set.
            return response ?: HashSet()
        }

        @JvmStatic
        fun toJsonString(data: Set<BookSyncData>): String {
            val gson = Gson()
            return gson.toJson(data)
        }
    }
}
