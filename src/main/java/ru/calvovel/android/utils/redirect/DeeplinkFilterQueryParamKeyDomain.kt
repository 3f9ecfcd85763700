package ru.calvovel.android.utils.redirect

/** The query parameters of a deeplink that filter a book list: the facets the app knows. */
enum class DeeplinkFilterQueryParamKeyDomain(val value: String) {
    ART_TYPES("art_types"),
    LANGUAGES("languages"),
    ONLY_BELVEREX_ARTS("only_belverex_arts"),
    ONLY_DISCOUNT_ARTS("only_discount_arts"),
    ONLY_SELFPUBLISHED_ARTS("only_selfpublished_arts"),
    ONLY_LITRES_SUBSCRIPTION_ARTS("only_litres_subscription_arts"),
    ONLY_HIGH_RATED("only_high_rated"),
    ONLY_LITRES_EXCLUSIVES("only_litres_exclusives"),
    ONLY_DRAFTS("only_drafts"),
    ONLY_BELVEREX_EXCLUSIVES("only_belverex_exclusives"),
    ONLY_FROM_LIBRARIES("only_from_libraries"),
    ONLY_DRAFTS_FULL_FREE("only_drafts_full_free"),
    ONLY_ARTS_WITH_PAPER_BOOKS("only_arts_with_paper_books");

    companion object {
        /** True when [key] names one of these filters. */
        fun isSupported(key: String): Boolean = entries.any { it.value == key }
    }
}
