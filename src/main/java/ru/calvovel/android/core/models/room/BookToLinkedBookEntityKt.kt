/*
 * Turns a stored book-to-linked-book row into its domain form, copying both book ids unchanged and
 * translating the link group value by value.
 */
@file:JvmName("BookToLinkedBookEntityKt")

package ru.calvovel.android.core.models.room

import ru.calvovel.android.core.models.domain.BookToLinkedBookDomain
import ru.calvovel.android.core.models.domain.LinkedArtGroupDomain

fun BookToLinkedBookEntity.toDomain(): BookToLinkedBookDomain = BookToLinkedBookDomain(
    mainBookId = mainBookId,
    linkedBookId = linkedBookId,
    linkedArtGroup = when (linkedArtGroup) {
        // This when is used as a value and has no else branch, so any new LinkedArtGroupEntity
        // case must get a mapping here or the code will not compile.
        LinkedArtGroupEntity.TEXT_ARTS -> LinkedArtGroupDomain.TEXT_ARTS
        LinkedArtGroupEntity.AUDIO_ARTS -> LinkedArtGroupDomain.AUDIO_ARTS
        LinkedArtGroupEntity.RE_RELEASES -> LinkedArtGroupDomain.RE_RELEASES
        LinkedArtGroupEntity.OTHER_TRANSLATIONS -> LinkedArtGroupDomain.OTHER_TRANSLATIONS
        LinkedArtGroupEntity.ART_PARTS -> LinkedArtGroupDomain.ART_PARTS
        LinkedArtGroupEntity.COLLECTION_WITH_ART -> LinkedArtGroupDomain.COLLECTION_WITH_ART
        LinkedArtGroupEntity.SIMILAR_ARTS -> LinkedArtGroupDomain.SIMILAR_ARTS
        // Two entity values fold into one domain value, so the domain form cannot tell which of
        // the two was stored.
        LinkedArtGroupEntity.UNSUPPORTED, LinkedArtGroupEntity.UNRECOGNIZED -> LinkedArtGroupDomain.UNRECOGNIZED
    }
)
