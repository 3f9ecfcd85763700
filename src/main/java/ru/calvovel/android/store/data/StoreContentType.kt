/*
 * Lists the kinds of content a store screen can hold, with blank lines grouping related constants
 * such as ebook and draft blocks, the loading placeholder, upsale and upsell entries, and
 * podcasts. Declaration order sets each constant's ordinal, so inserting a constant in the middle
 * shifts the ordinals of all constants after it.
 */
package ru.calvovel.android.store.data

/**
 * The enum describes types of store content.
 */
enum class StoreContentType {

    banner,
    megafonOffer,
    stories,
    recommendationBooks,
    recommendationAudios,
    popularBooks,
    popularAudios,
    belverexCollection,
    editorsChoose,
    editorsAudioChoose,
    newBooks,
    newAudios,
    soonInMarket,
    fourBooksOfferBanner,
    genreList,
    genreAudioList,
    moreGenres,
    bestInMonthSelection,
    thematicSelection,
    listenBanner,

    recommendationEbooks,
    popularEbooks,
    newEbooks,
    editorsEbooksChoose,
    quotesList,
    draftBooks,
    draftNew,
    draftPop,
    draftBanner,

    placeholderLoading,

    upsaleAuthorBooks,
    upsalePostponedBooks,
    upsaleRelatedBooks,
    upsaleMyBooks,
    loadMore,

    upsellHeader,
    upsellNextBook,
    upsellEmptySpace,

    podcastNew,
    podcastPop,
    podcastBooks,
    belverexBanner
}
