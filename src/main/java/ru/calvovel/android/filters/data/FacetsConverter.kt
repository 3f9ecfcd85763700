package ru.calvovel.android.filters.data

import ru.calvovel.android.core.models.filters.FacetName
import ru.calvovel.android.filters.domain.CounterInfoDomain
import ru.calvovel.android.filters.domain.Facet
import ru.calvovel.android.filters.domain.FacetType
import ru.calvovel.android.filters.domain.FastFacet
import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.network.foundation.models.facets.Counters
import ru.calvovel.android.network.foundation.models.facets.FacetDto
import ru.calvovel.android.network.foundation.models.facets.FacetNameDto
import ru.calvovel.android.network.foundation.models.facets.FacetTypeDto
import ru.calvovel.android.network.foundation.models.facets.FastFacetDto

/**
 * Each constant is mapped to the FacetName constant of the same name, and there is no else branch,
 * so adding a constant to FacetNameDto stops compilation until it is mapped here.
 */
private fun FacetNameDto.toFacetName(): FacetName {
    return when (this) {
        FacetNameDto.ART_TYPES -> FacetName.ART_TYPES
        FacetNameDto.LANGUAGES -> FacetName.LANGUAGES
        FacetNameDto.ONLY_BELVEREX_ARTS -> FacetName.ONLY_BELVEREX_ARTS
        FacetNameDto.ONLY_DISCOUNT_ARTS -> FacetName.ONLY_DISCOUNT_ARTS
        FacetNameDto.ONLY_SELFPUBLISHED_ARTS -> FacetName.ONLY_SELFPUBLISHED_ARTS
        FacetNameDto.ONLY_LITRES_SUBSCRIPTION_ARTS -> FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS
        FacetNameDto.ONLY_HIGH_RATED -> FacetName.ONLY_HIGH_RATED
        FacetNameDto.ONLY_LITRES_EXCLUSIVES -> FacetName.ONLY_LITRES_EXCLUSIVES
        FacetNameDto.ONLY_DRAFTS -> FacetName.ONLY_DRAFTS
        FacetNameDto.ONLY_BELVEREX_EXCLUSIVES -> FacetName.ONLY_BELVEREX_EXCLUSIVES
        FacetNameDto.ONLY_FROM_LIBRARIES -> FacetName.ONLY_FROM_LIBRARIES
        FacetNameDto.ONLY_DRAFTS_FULL_FREE -> FacetName.ONLY_DRAFTS_FULL_FREE
        FacetNameDto.ONLY_ARTS_WITH_PAPER_BOOKS -> FacetName.ONLY_ARTS_WITH_PAPER_BOOKS
        FacetNameDto.UNSUPPORTED -> FacetName.UNSUPPORTED
    }
}

/**
 * Fields are copied one to one, except that publisher and webtoons are renamed to publisherCount
 * and webtoonsCount.
 */
fun Counters.convert(): CounterInfoDomain {
    return CounterInfoDomain(
        allCount = allCount,
        audiobookCount = audiobookCount,
        collectionCount = collectionCount,
        genreCount = genreCount,
        personCount = personCount,
        podcastCount = podcastCount,
        podcastEpisodeCount = podcastEpisodeCount,
        seriesCount = seriesCount,
        tagCount = tagCount,
        textBookCount = textBookCount,
        publisherCount = publisher,
        webtoonsCount = webtoons,
    )
}

/**
 * The facet name is converted once and reused for the facet and for every data item's queryName.
 */
fun FacetDto.toDomain(): Facet {
    val domainFacetName = name.toFacetName()
    // Only CHECKBOX and SWITCH have their own mapping; any other type value becomes
    // CHECKBOX_SEARCH.
    val domainType = when(type) {
        FacetTypeDto.CHECKBOX -> FacetType.CHECKBOX
        FacetTypeDto.SWITCH -> FacetType.SWITCH
        else -> FacetType.CHECKBOX_SEARCH
    }
    // A null facet title becomes an empty string. Each item's title falls back to the facet's
    // title, so an item with a null title in a facet titled "Genres" gets "Genres". A null
    // subTitle takes helpText, so both fields then hold the same text.
    return Facet(
        queryName = domainFacetName,
        type = domainType,
        title = title ?: "",
        data = data.map { dto ->
            FacetData(
                value = dto.value,
                documentsCount = dto.documentsCount,
                isSelected = dto.isSelected,
                title = dto.title ?: title ?: "",
                queryName = domainFacetName
            )
        },
        subTitle = subTitle ?: helpText,
        helpText = helpText
    )
}

/**
 * The name is passed unchanged rather than through toFacetName, and the other fields are copied as
 * they are.
 */
fun FastFacetDto.toDomain(): FastFacet {
    return FastFacet(
        queryName = name,
        value = value,
        documentsCount = documentsCount,
        isSelected = isSelected,
        title = title
    )
}
