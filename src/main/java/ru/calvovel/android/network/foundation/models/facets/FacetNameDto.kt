package ru.calvovel.android.network.foundation.models.facets

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/**
 * A search facet; the API names it by [value], which is also its text. An unknown value decodes as
 * [UNSUPPORTED].
 */
@Serializable(FacetNameDto.Serializer::class)
enum class FacetNameDto(val value: String) {
    ART_TYPES("art_types"),
    LANGUAGES("languages"),
    ONLY_ARTS_WITH_PAPER_BOOKS("only_arts_with_paper_books"),
    ONLY_BELVEREX_ARTS("only_belverex_arts"),
    ONLY_BELVEREX_EXCLUSIVES("only_belverex_exclusives"),
    ONLY_DISCOUNT_ARTS("only_discount_arts"),
    ONLY_DRAFTS("only_drafts"),
    ONLY_DRAFTS_FULL_FREE("only_drafts_full_free"),
    ONLY_FROM_LIBRARIES("only_from_libraries"),
    ONLY_HIGH_RATED("only_high_rated"),
    ONLY_LITRES_EXCLUSIVES("only_litres_exclusives"),
    ONLY_LITRES_SUBSCRIPTION_ARTS("only_litres_subscription_arts"),
    ONLY_SELFPUBLISHED_ARTS("only_selfpublished_arts"),
    UNSUPPORTED("unsupported");

    override fun toString(): String = value

    object Serializer : EnumStringSerializer<FacetNameDto>("FacetNameDto", FacetNameDto::value, entries, UNSUPPORTED)
}
