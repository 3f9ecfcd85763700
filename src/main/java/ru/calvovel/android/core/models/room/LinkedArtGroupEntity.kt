package ru.calvovel.android.core.models.room

/**
 * The group that ties a linked book to a book, as the database stores it.
 */
enum class LinkedArtGroupEntity {
    TEXT_ARTS,
    AUDIO_ARTS,
    RE_RELEASES,
    OTHER_TRANSLATIONS,
    ART_PARTS,
    COLLECTION_WITH_ART,
    SIMILAR_ARTS,
    UNRECOGNIZED,
    UNSUPPORTED,
}
