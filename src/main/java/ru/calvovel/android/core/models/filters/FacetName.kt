package ru.calvovel.android.core.models.filters

/** The filter that a facet of a book list stands for; UNSUPPORTED for one this app does not know. */
enum class FacetName {
    ART_TYPES,
    LANGUAGES,
    ONLY_BELVEREX_ARTS,
    ONLY_DISCOUNT_ARTS,
    ONLY_SELFPUBLISHED_ARTS,
    ONLY_LITRES_SUBSCRIPTION_ARTS,
    ONLY_HIGH_RATED,
    ONLY_LITRES_EXCLUSIVES,
    ONLY_DRAFTS,
    ONLY_BELVEREX_EXCLUSIVES,
    ONLY_FROM_LIBRARIES,
    ONLY_DRAFTS_FULL_FREE,
    ONLY_ARTS_WITH_PAPER_BOOKS,
    UNSUPPORTED;

    /** The name that requests carry and fast facets come with (art_types, only_high_rated ...). */
    override fun toString(): String = name.lowercase()
}
