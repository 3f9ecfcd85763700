/*
 * Converts paper-book field types to and from JSON text so Room can keep each one in a single text
 * column. Each from/to pair mirrors the other, using one shared Json instance. Prices, persons and
 * image URLs pass null straight through in both directions, while characteristics must be present
 * both ways.
 */
package ru.calvovel.android.core.db.room.typeconverters

import androidx.room.TypeConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.calvovel.android.core.db.room.paper.CharacteristicsPaperEntity
import ru.calvovel.android.core.db.room.paper.PersonPaperEntity
import ru.calvovel.android.core.db.room.paper.PricesPaperEntity

internal object ArtPaperBookConverters {

    /**
     * Decoding skips JSON keys the target class does not declare, so such keys in stored text do
     * not cause a failure.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @TypeConverter
    fun fromCharacteristics(characteristics: CharacteristicsPaperEntity): String {
        return json.encodeToString(characteristics)
    }

    @TypeConverter
    fun toCharacteristics(data: String): CharacteristicsPaperEntity {
        // There is no null fallback here, so malformed or mismatched text throws a serialization
        // exception.
        return json.decodeFromString(data)
    }

    @TypeConverter
    fun fromPrices(prices: PricesPaperEntity?): String? {
        return prices?.let { json.encodeToString(it) }
    }

    @TypeConverter
    fun toPrices(data: String?): PricesPaperEntity? {
        return data?.let { json.decodeFromString<PricesPaperEntity?>(it) }
    }

    @TypeConverter
    fun fromPersons(persons: List<PersonPaperEntity>?): String? {
        return persons?.let { json.encodeToString(it) }
    }

    @TypeConverter
    fun toPersons(data: String?): List<PersonPaperEntity>? {
        return data?.let { json.decodeFromString<List<PersonPaperEntity>?>(it) }
    }
    @TypeConverter
    fun fromImageUrls(urls: List<String>?): String? {
        return urls?.let { json.encodeToString(it) }
    }

    @TypeConverter
    fun toImageUrls(data: String?): List<String>? {
        return data?.let { json.decodeFromString<List<String>?>(it) }
    }
}
