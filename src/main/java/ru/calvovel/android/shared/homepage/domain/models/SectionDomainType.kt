package ru.calvovel.android.shared.homepage.domain.models

/**
 * What a dashboard section opens: an art list, a block page, editorial or plain collections.
 */
enum class SectionDomainType {
    ART_LIST,
    BLOCK_PAGE,
    EDITORIAL_COLLECTIONS_LIST,
    COLLECTIONS,
    UNSUPPORTED,
}
