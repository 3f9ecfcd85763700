/*
 * Maps the network DTO of a decoded URL to the domain model, translating each DTO type to the
 * domain type of the same name and copying the id.
 */
@file:JvmName("UrlDecoderRepositoryImplKt")

package ru.calvovel.android.redirect.data

import ru.calvovel.android.core.models.DecodedUrlDomain
import ru.calvovel.android.core.models.DecodedUrlType
import ru.calvovel.android.network.foundation.models.url.DecodedUrlDataDto
import ru.calvovel.android.network.foundation.models.url.DecodedUrlTypeDto

fun DecodedUrlDataDto.toDecodedUrlDomain(): DecodedUrlDomain {
    // With no else branch, this when compiles only while every DecodedUrlTypeDto value is listed.
    val typeMapped = when (this.type) {
        DecodedUrlTypeDto.ART -> DecodedUrlType.ART
        DecodedUrlTypeDto.PUBLISHER -> DecodedUrlType.PUBLISHER
        DecodedUrlTypeDto.SERIES -> DecodedUrlType.SERIES
        DecodedUrlTypeDto.PERSON -> DecodedUrlType.PERSON
        DecodedUrlTypeDto.COLLECTION -> DecodedUrlType.COLLECTION
        DecodedUrlTypeDto.UNSUPPORTED -> DecodedUrlType.UNSUPPORTED
    }
    return DecodedUrlDomain(
        type = typeMapped,
        id = this.id
    )
}
