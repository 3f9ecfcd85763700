/*
 * Maps each network-side linked art group to its Room entity counterpart, one value per value.
 */
package ru.calvovel.android.network.foundation.models.books.card

import ru.calvovel.android.core.models.room.LinkedArtGroupEntity

/**
 * The when has no else branch, so it must cover every LinkedArtGroupDto case; a new case will not
 * compile until it is mapped here.
 */
fun LinkedArtGroupDto.toEntity(): LinkedArtGroupEntity =
    when (this) {
        LinkedArtGroupDto.TEXT_ARTS -> LinkedArtGroupEntity.TEXT_ARTS
        LinkedArtGroupDto.AUDIO_ARTS -> LinkedArtGroupEntity.AUDIO_ARTS
        LinkedArtGroupDto.RE_RELEASES -> LinkedArtGroupEntity.RE_RELEASES
        // Only mapping whose names differ: ANOTHER_TRANSLATE becomes OTHER_TRANSLATIONS.
        LinkedArtGroupDto.ANOTHER_TRANSLATE -> LinkedArtGroupEntity.OTHER_TRANSLATIONS
        LinkedArtGroupDto.ART_PARTS -> LinkedArtGroupEntity.ART_PARTS
        LinkedArtGroupDto.COLLECTION_WITH_ART -> LinkedArtGroupEntity.COLLECTION_WITH_ART
        LinkedArtGroupDto.SIMILAR_ARTS -> LinkedArtGroupEntity.SIMILAR_ARTS
        // UNRECOGNIZED and UNSUPPORTED keep their own entity values instead of being dropped.
        LinkedArtGroupDto.UNRECOGNIZED -> LinkedArtGroupEntity.UNRECOGNIZED
        LinkedArtGroupDto.UNSUPPORTED -> LinkedArtGroupEntity.UNSUPPORTED
    }
