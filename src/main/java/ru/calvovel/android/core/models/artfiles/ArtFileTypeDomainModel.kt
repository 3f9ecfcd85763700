package ru.calvovel.android.core.models.artfiles

/**
 * The kind of a book's file; ArtFileTypeConverter stores each as a snake_case string.
 */
enum class ArtFileTypeDomainModel {
    STANDARD_QUALITY_MP3_64KBPS,
    ORIGINAL_DISK_COPY_MP3_RAR,
    EPUB_BOOK,
    PDF_BOOK,
    MOBILE_VERSION_MP4_16_KBPS,
    LOCAL_TYPE_FB3_FOR_LINK,
    ADDITIONAL_MATERIALS_EPUB,
    STANDARD_QUALITY_MP3_128KBPS,
    INTRODUCTORY_FRAGMENT_EPUB,
    STANDARD_QUALITY_MP3,
    INTRODUCTORY_FRAGMENT_MP3,
    INTRODUCTORY_FRAGMENT_PDF,
    WEBTOON_ZIP,
    MOBILE_VERSION_MP4_32_KBPS,
    MOBILE_VERSION_MP4,
    ADDITIONAL_MATERIALS_MP3,
    ADDITIONAL_MATERIALS_PDF,
    ADDITIONAL_MATERIALS_TXT,
    ZIP_WITH_MP3,
    COVER_PDF,
    UNKNOWN;

    /** A chapter file of the full audio book (the trial fragment is not one). */
    fun isAudio(): Boolean = this == STANDARD_QUALITY_MP3 || this == STANDARD_QUALITY_MP3_64KBPS ||
        this == STANDARD_QUALITY_MP3_128KBPS || this == MOBILE_VERSION_MP4 ||
        this == MOBILE_VERSION_MP4_16_KBPS || this == MOBILE_VERSION_MP4_32_KBPS

    fun isTrial(): Boolean =
        this == INTRODUCTORY_FRAGMENT_MP3 || this == INTRODUCTORY_FRAGMENT_PDF || this == INTRODUCTORY_FRAGMENT_EPUB

    fun isPdf(): Boolean = this == PDF_BOOK

    /** The bitrate in kbps that the type's name gives, 0 where it names none. */
    fun audioBitrate(): Int = when (this) {
        MOBILE_VERSION_MP4_16_KBPS -> 16
        MOBILE_VERSION_MP4_32_KBPS -> 32
        STANDARD_QUALITY_MP3_64KBPS -> 64
        STANDARD_QUALITY_MP3_128KBPS -> 128
        else -> 0
    }

    fun isWebtoonChapter(): Boolean = this == WEBTOON_ZIP

    @get:JvmName("getIsAudio")
    val isAudio: Boolean get() = isAudio()

    @get:JvmName("getIsTrial")
    val isTrial: Boolean get() = isTrial()

    val isAudioOrTrial: Boolean get() = isAudio() || this == INTRODUCTORY_FRAGMENT_MP3

    val isAdditionalMaterials: Boolean
        get() = this == ADDITIONAL_MATERIALS_EPUB || this == ADDITIONAL_MATERIALS_MP3 ||
            this == ADDITIONAL_MATERIALS_PDF || this == ADDITIONAL_MATERIALS_TXT
}
