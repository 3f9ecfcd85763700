package ru.calvovel.android.artfiles.domain

/**
 * Kind of art whose files are requested; picks the mapper for the files response.
 */
enum class ArtFilesOwnerType {
    PODCAST_COLLECTION,
    ANY_AUDIO,
    AUDIO_SERIAL,
    CLASSIFIER_PDF,
    WEBTOON_CHAPTER,
    FB3_FOR_LINK,
    EPUB_FOR_LINK
}
