/*
 * Converts network facet and counter DTOs into the domain models used by the filters feature. Each
 * facet's name and type are mapped, and a fallback title from the facet is pushed down into its
 * items. The counters' publisher and webtoons fields are renamed to the domain names.
 * FiltersRepositoryImpl calls these converters after a successful getFilters response.
 */
@file:JvmName("FacetsConverterKt")

package ru.calvovel.android.filters.data

import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.core.models.filters.FacetName
import ru.calvovel.android.filters.domain.CounterInfoDomain
import ru.calvovel.android.filters.domain.Facet
import ru.calvovel.android.filters.domain.FacetType
import ru.calvovel.android.filters.domain.FastFacet
import ru.calvovel.android.network.foundation.models.facets.Counters
import ru.calvovel.android.network.foundation.models.facets.FacetDto
import ru.calvovel.android.network.foundation.models.facets.FacetNameDto
import ru.calvovel.android.network.foundation.models.facets.FacetTypeDto
import ru.calvovel.android.network.foundation.models.facets.FastFacetDto

/**
 * The when covers every FacetNameDto entry with no else branch, so adding an enum entry breaks
 * compilation until it is mapped here.
 */
private fun FacetNameDto.toFacetName() = when (this) {
    FacetNameDto.ART_TYPES -> FacetName.ART_TYPES
    FacetNameDto.LANGUAGES -> FacetName.LANGUAGES
    FacetNameDto.ONLY_DRAFTS -> FacetName.ONLY_DRAFTS
    FacetNameDto.ONLY_DRAFTS_FULL_FREE -> FacetName.ONLY_DRAFTS_FULL_FREE
    FacetNameDto.ONLY_HIGH_RATED -> FacetName.ONLY_HIGH_RATED
    FacetNameDto.ONLY_DISCOUNT_ARTS -> FacetName.ONLY_DISCOUNT_ARTS
    FacetNameDto.ONLY_LITRES_EXCLUSIVES -> FacetName.ONLY_LITRES_EXCLUSIVES
    FacetNameDto.ONLY_BELVEREX_EXCLUSIVES -> FacetName.ONLY_BELVEREX_EXCLUSIVES
    FacetNameDto.ONLY_LITRES_SUBSCRIPTION_ARTS -> FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS
    FacetNameDto.ONLY_BELVEREX_ARTS -> FacetName.ONLY_BELVEREX_ARTS
    FacetNameDto.UNSUPPORTED -> FacetName.UNSUPPORTED
    FacetNameDto.ONLY_FROM_LIBRARIES -> FacetName.ONLY_FROM_LIBRARIES
    FacetNameDto.ONLY_SELFPUBLISHED_ARTS -> FacetName.ONLY_SELFPUBLISHED_ARTS
    FacetNameDto.ONLY_ARTS_WITH_PAPER_BOOKS -> FacetName.ONLY_ARTS_WITH_PAPER_BOOKS
}

/**
 * Copies fields one to one, renaming the DTO's name to queryName.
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

fun FacetDto.toDomain(): Facet {
    val name = name.toFacetName()
    // Any type other than CHECKBOX or SWITCH becomes CHECKBOX_SEARCH, including new DTO types
    // added later.
    val type = when (this.type) {
        FacetTypeDto.CHECKBOX -> FacetType.CHECKBOX
        FacetTypeDto.SWITCH -> FacetType.SWITCH
        else -> FacetType.CHECKBOX_SEARCH
    }
    // A null facet title becomes an empty string, so items without their own title also get an
    // empty title instead of null.
    val title = title.orEmpty()
    // Each item carries the facet's name, so a single FacetData can be traced back to its facet.
    // For example, an item with a null title in a facet titled "Language" gets "Language" as its
    // title.
    val data = data.map { itemDto ->
        FacetData(
            itemDto.value,
            itemDto.documentsCount,
            itemDto.isSelected,
            itemDto.title ?: title,
            this.name.toFacetName()
        )
    }
    // When the subtitle is missing, the help text is shown as the subtitle and is still passed
    // separately as helpText.
    val subTitle = subTitle ?: helpText
    val helpText = helpText
    return Facet(name, type, title, data, subTitle, helpText)
}

/**
 * Maps counts field by field. Only publisher and webtoons change names, to publisherCount and
 * webtoonsCount.
 */
fun Counters.convert() = CounterInfoDomain(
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
    webtoonsCount = webtoons
)
