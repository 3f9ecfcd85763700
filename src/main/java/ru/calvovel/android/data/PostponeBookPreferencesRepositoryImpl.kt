/*
 * Stores a list of book ids as one JSON string under a single preferences key, and decodes it
 * again on every read of idsForPostponeFromPreferences.
 */
package ru.calvovel.android.data

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.calvovel.android.ralvifen.domain.PostponeBookPreferencesRepository
import ru.calvovel.android.core.preferences.BaseLTPreferences

class PostponeBookPreferencesRepositoryImpl(
    val preferences: BaseLTPreferences,
) : PostponeBookPreferencesRepository {

    private val json = Json

    /**
     * A missing key, or stored JSON that decodes to null, yields an empty list. For example, a
     * stored "[3,7]" reads back as [3, 7].
     */
    override val idsForPostponeFromPreferences: List<Long> get() {
        return preferences.getString(BOOKS_FOR_POSTPONE_KEY, null)?.let {
            json.decodeFromString<List<Long>?>(it)
        } ?: emptyList()
    }

    /**
     * Replaces the whole stored list each time. Saving an empty list stores "[]", which reads back
     * as empty.
     */
    override fun saveIdsForPostponeToPreferences(list: List<Long>) {
        val preference = json.encodeToString(list)
        preferences.putString(BOOKS_FOR_POSTPONE_KEY, preference)
    }

    companion object {
        const val BOOKS_FOR_POSTPONE_KEY = "BooksForPostpone"
    }
}
