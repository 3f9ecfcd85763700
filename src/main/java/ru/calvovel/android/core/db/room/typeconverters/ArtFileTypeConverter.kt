/*
 * Lets Room store ArtFileTypeDomainModel values as text by mapping each case to a lowercase
 * snake_case string and back again. The two methods are inverses for every listed case, so a value
 * written and then read comes back unchanged. Strings that the reverse mapping does not recognise
 * fall back to UNKNOWN instead of failing.
 */
package ru.calvovel.android.core.db.room.typeconverters

import androidx.room.TypeConverter
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel

/**
 * Holds no state, so Room can create it through its no-argument constructor and reuse the
 * instance.
 */
class ArtFileTypeConverter {

    /**
     * The when is an expression with no else branch, so the compiler requires every
     * ArtFileTypeDomainModel case to be covered, and a new case will not compile until it gets a
     * string here.
     */
    @TypeConverter
    fun fromArtFileTypeToString(sourceArtFileTypeDomainModel: ArtFileTypeDomainModel) :String {
        return when(sourceArtFileTypeDomainModel) {
            ArtFileTypeDomainModel.STANDARD_QUALITY_MP3_64KBPS -> "standard_quality_mp3_64kbps"
            ArtFileTypeDomainModel.ORIGINAL_DISK_COPY_MP3_RAR -> "original_disk_copy_mp3_rar"
            ArtFileTypeDomainModel.EPUB_BOOK -> "epub_book"
            ArtFileTypeDomainModel.PDF_BOOK -> "pdf_book"
            ArtFileTypeDomainModel.MOBILE_VERSION_MP4_16_KBPS -> "mobile_version_mp4_16_kbps"
            ArtFileTypeDomainModel.LOCAL_TYPE_FB3_FOR_LINK -> "local_type_fb3_for_link"
            ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_EPUB -> "additional_materials_epub"
            ArtFileTypeDomainModel.STANDARD_QUALITY_MP3_128KBPS -> "standard_quality_mp3_128kbps"
            ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_EPUB -> "introductory_fragment_epub"
            // This must differ from the 64kbps and 128kbps strings; because matching compares
            // whole strings, a shared prefix never makes them collide.
            ArtFileTypeDomainModel.STANDARD_QUALITY_MP3 -> "standard_quality_mp3"
            ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_MP3 -> "introductory_fragment_mp3"
            ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_PDF -> "introductory_fragment_pdf"
            ArtFileTypeDomainModel.WEBTOON_ZIP -> "webtoon_zip"
            ArtFileTypeDomainModel.MOBILE_VERSION_MP4_32_KBPS -> "mobile_version_mp4_32_kbps"
            // Differs from the 16 and 32 kbps strings above only by its missing suffix, and
            // whole-string matching keeps the three apart.
            ArtFileTypeDomainModel.MOBILE_VERSION_MP4 -> "mobile_version_mp4"
            ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_MP3 -> "additional_materials_mp3"
            ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_PDF -> "additional_materials_pdf"
            ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_TXT -> "additional_materials_txt"
            ArtFileTypeDomainModel.ZIP_WITH_MP3 -> "zip_with_mp3"
            ArtFileTypeDomainModel.COVER_PDF -> "cover_pdf"
            // Writing UNKNOWN stores "unknown", which is read back as UNKNOWN only through the
            // else branch below.
            ArtFileTypeDomainModel.UNKNOWN -> "unknown"
        }
    }

    /**
     * Any string not listed maps to UNKNOWN rather than throwing; for example, "EPUB_BOOK" fails
     * the case-sensitive match and becomes UNKNOWN, not EPUB_BOOK.
     */
    @TypeConverter
    fun fromStringToArtFileType(sourceString: String) : ArtFileTypeDomainModel {
        // Each branch compares the whole string exactly, and the first equal one wins. Adding a
        // case here without a matching string in the method above would leave that value written
        // under some other string.
        return when(sourceString) {
            "standard_quality_mp3_64kbps" -> ArtFileTypeDomainModel.STANDARD_QUALITY_MP3_64KBPS
            "original_disk_copy_mp3_rar" -> ArtFileTypeDomainModel.ORIGINAL_DISK_COPY_MP3_RAR
            "epub_book" -> ArtFileTypeDomainModel.EPUB_BOOK
            "pdf_book" -> ArtFileTypeDomainModel.PDF_BOOK
            "mobile_version_mp4_16_kbps" -> ArtFileTypeDomainModel.MOBILE_VERSION_MP4_16_KBPS
            "local_type_fb3_for_link" -> ArtFileTypeDomainModel.LOCAL_TYPE_FB3_FOR_LINK
            "additional_materials_epub" -> ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_EPUB
            "standard_quality_mp3_128kbps" -> ArtFileTypeDomainModel.STANDARD_QUALITY_MP3_128KBPS
            "introductory_fragment_epub" -> ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_EPUB
            "standard_quality_mp3" -> ArtFileTypeDomainModel.STANDARD_QUALITY_MP3
            "introductory_fragment_mp3" -> ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_MP3
            "introductory_fragment_pdf" -> ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_PDF
            "webtoon_zip" -> ArtFileTypeDomainModel.WEBTOON_ZIP
            "mobile_version_mp4_32_kbps" -> ArtFileTypeDomainModel.MOBILE_VERSION_MP4_32_KBPS
            "mobile_version_mp4" -> ArtFileTypeDomainModel.MOBILE_VERSION_MP4
            "additional_materials_mp3" -> ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_MP3
            "additional_materials_pdf" -> ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_PDF
            "additional_materials_txt" -> ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_TXT
            "zip_with_mp3" -> ArtFileTypeDomainModel.ZIP_WITH_MP3
            "cover_pdf" -> ArtFileTypeDomainModel.COVER_PDF
            else -> ArtFileTypeDomainModel.UNKNOWN
        }
    }

}
