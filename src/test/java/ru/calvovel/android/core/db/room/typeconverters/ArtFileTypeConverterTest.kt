package ru.calvovel.android.core.db.room.typeconverters

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel

class ArtFileTypeConverterTest {

    private val converter = ArtFileTypeConverter()

    @Test
    fun everyTypeReadsBackAsItselfAndStrangeTextAsUnknown() {
        ArtFileTypeDomainModel.entries.forEach { type ->
            assertEquals(type, converter.fromStringToArtFileType(converter.fromArtFileTypeToString(type)))
        }
        assertEquals("mobile_version_mp4_16_kbps", converter.fromArtFileTypeToString(ArtFileTypeDomainModel.MOBILE_VERSION_MP4_16_KBPS))
        assertEquals(ArtFileTypeDomainModel.UNKNOWN, converter.fromStringToArtFileType("audio_hd"))
    }
}
