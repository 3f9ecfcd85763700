package ru.calvovel.android.core.models.domain

/**
 * The group that ties a linked book to a book.
 */
enum class LinkedArtGroupDomain {
    TEXT_ARTS,
    AUDIO_ARTS,
    RE_RELEASES,
    OTHER_TRANSLATIONS,
    ART_PARTS,
    COLLECTION_WITH_ART,
    SIMILAR_ARTS,
    UNRECOGNIZED,
}
