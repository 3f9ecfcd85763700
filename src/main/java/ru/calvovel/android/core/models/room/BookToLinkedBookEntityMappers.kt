/*
 * Maps linked-book rows and their group enum from the storage layer to domain types, field by
 * field.
 */
@file:JvmName("BookToLinkedBookEntityKt")

package ru.calvovel.android.core.models.room

import ru.calvovel.android.core.models.domain.BookToLinkedBookDomain
import ru.calvovel.android.core.models.domain.LinkedArtGroupDomain

fun BookToLinkedBookEntity.toDomain() = BookToLinkedBookDomain(
    mainBookId = mainBookId,
    linkedBookId = linkedBookId,
    linkedArtGroup = linkedArtGroup.toDomain()
)

/**
 * As an expression body with no else branch, this when must cover every entity constant, so adding
 * one fails to compile until it is mapped here; UNRECOGNIZED and UNSUPPORTED both become the
 * domain UNRECOGNIZED, which leaves the domain side unable to tell them apart.
 */
fun LinkedArtGroupEntity.toDomain() = when (this) {
    LinkedArtGroupEntity.TEXT_ARTS -> LinkedArtGroupDomain.TEXT_ARTS
    LinkedArtGroupEntity.AUDIO_ARTS -> LinkedArtGroupDomain.AUDIO_ARTS
    LinkedArtGroupEntity.RE_RELEASES -> LinkedArtGroupDomain.RE_RELEASES
    LinkedArtGroupEntity.OTHER_TRANSLATIONS -> LinkedArtGroupDomain.OTHER_TRANSLATIONS
    LinkedArtGroupEntity.ART_PARTS -> LinkedArtGroupDomain.ART_PARTS
    LinkedArtGroupEntity.COLLECTION_WITH_ART -> LinkedArtGroupDomain.COLLECTION_WITH_ART
    LinkedArtGroupEntity.SIMILAR_ARTS -> LinkedArtGroupDomain.SIMILAR_ARTS
    LinkedArtGroupEntity.UNRECOGNIZED, LinkedArtGroupEntity.UNSUPPORTED -> LinkedArtGroupDomain.UNRECOGNIZED
}
