/*
 * Turns the network data item into TalleZaDataDomain with a full cover URL.
 */
@file:JvmName("TalleZaDataDomainKt")

package ru.calvovel.android.features.talleza.domain.model

import ru.calvovel.android.network.foundation.models.talleza.TalleZaDataFoundationItem

private const val COVER_BASE_URL = "https://cdn.bookstore.example"
private const val AUDIO_TYPE = 1

/**
 * The base and coverUrl are joined as they are, with no separator added; any other artType gives
 * false.
 */
fun TalleZaDataFoundationItem.toDomain() : TalleZaDataDomain =
    TalleZaDataDomain(
        coverUrl = COVER_BASE_URL + coverUrl,
        isAudio = artType == AUDIO_TYPE
    )
