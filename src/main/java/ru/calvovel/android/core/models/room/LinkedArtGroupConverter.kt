/*
 * Lets Room store LinkedArtGroupEntity values in a text column: writing saves the constant's name,
 * and reading maps that name back to the constant.
 */
package ru.calvovel.android.core.models.room

import androidx.room.TypeConverter

class LinkedArtGroupConverter {

    @TypeConverter
    fun fromLinkedArtGroup(value: LinkedArtGroupEntity) : String = value.name

    @TypeConverter
    fun fromString(value: String): LinkedArtGroupEntity {
        // Names must match exactly, including case. Any other text, such as "similar_arts" or a
        // blank string, reads back as UNSUPPORTED instead of throwing.
        return when(value) {
            "SIMILAR_ARTS" -> LinkedArtGroupEntity.SIMILAR_ARTS
            "COLLECTION_WITH_ART" -> LinkedArtGroupEntity.COLLECTION_WITH_ART
            "RE_RELEASES" -> LinkedArtGroupEntity.RE_RELEASES
            "OTHER_TRANSLATIONS" -> LinkedArtGroupEntity.OTHER_TRANSLATIONS
            "TEXT_ARTS" -> LinkedArtGroupEntity.TEXT_ARTS
            "AUDIO_ARTS" -> LinkedArtGroupEntity.AUDIO_ARTS
            "ART_PARTS" -> LinkedArtGroupEntity.ART_PARTS
            "UNRECOGNIZED" -> LinkedArtGroupEntity.UNRECOGNIZED
            else -> LinkedArtGroupEntity.UNSUPPORTED
        }
    }
}
