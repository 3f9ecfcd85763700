/*
 * Stores a list of WelvoViaBookEntity as JSON text for Room and reads it back, ignoring unknown
 * keys.
 */
package ru.calvovel.android.core.db.room.typeconverters

import androidx.room.TypeConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaBookEntity

internal object WelvoViaDetailsConverters {

    private val json = Json { ignoreUnknownKeys = true }

    @TypeConverter
    fun fromBooks(books: List<WelvoViaBookEntity>): String {
        return json.encodeToString(books)
    }

    @TypeConverter
    fun toBooks(data: String?): List<WelvoViaBookEntity>? {
        return data?.let { json.decodeFromString<List<WelvoViaBookEntity>?>(it) }
    }
}
