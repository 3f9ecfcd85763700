/*
 * Maps each StoreTab value to the feed name string for its tab, and
 * GetFoundationNameForStoreTabUseCase simply calls this extension. The when expression has no else
 * branch, so adding a StoreTab case fails to compile until it is given a name here.
 */
package ru.calvovel.android.homepage.domain.usecase

import ru.calvovel.android.shared.homepage.domain.models.StoreTab

internal fun StoreTab.getAsFoundationName(): String =
    when (this) {
        // Both genre tabs share one name, so they resolve to the same feed.
        StoreTab.TAB_GENRE_LEGACY,
        StoreTab.TAB_GENRE, -> GENRE_FOUNDATION_NAME

        StoreTab.TAB_EDITOR_CHOICE -> EDITOR_SCHOICE_FOUNDATION_NAME
        StoreTab.TAB_POPULAR -> POPULAR_FOUNDATION_NAME
        StoreTab.TAB_NEWEST -> NEW_FOUNDATION_NAME
        StoreTab.TAB_SUBSCRIPTION_NEWEST -> SUBSCRIPTION_NEW_FOUNDATION_NAME
        StoreTab.TAB_AUDIO_BOOKS -> AUDIO_BOOKS_FOUNDATION_NAME
        StoreTab.TAB_EBOOKS -> EBOOKS_FOUNDATION_NAME
        StoreTab.TAB_DRAFTS -> DRAFTS_FOUNDATION_NAME
        StoreTab.TAB_SOON_IN_MARKET -> SOON_IN_MARKET_FOUNDATION_NAME
        StoreTab.TAB_PODCASTS -> PODCASTS_FOUNDATION_NAME
        // The samizdat and main-store tabs both resolve to the main homepage name.
        StoreTab.TAB_SAMIZDAT,
        StoreTab.TAB_MAIN_STORE, -> MAIN_STORE_FOUNDATION_NAME

        StoreTab.TAB_EDITORIAL -> EDITORS_FOUNDATION_NAME
        StoreTab.TAB_UNIVERSITY -> UNIVERSITY_FOUNDATION_NAME
    }

/**
 * These values are returned verbatim. Their mixed hyphen and underscore forms are part of the
 * value and must be kept exactly.
 */
private const val GENRE_FOUNDATION_NAME = "genre"
private const val EDITOR_SCHOICE_FOUNDATION_NAME = "editors-choice-read-free"
private const val POPULAR_FOUNDATION_NAME = "popular"
private const val NEW_FOUNDATION_NAME = "homepage-new"
private const val SUBSCRIPTION_NEW_FOUNDATION_NAME = "subscription-homepage-new"
private const val AUDIO_BOOKS_FOUNDATION_NAME = "audio-art"
private const val EBOOKS_FOUNDATION_NAME = "text-art"
private const val DRAFTS_FOUNDATION_NAME = "drafts"
private const val SOON_IN_MARKET_FOUNDATION_NAME = "coming_soon"
private const val PODCASTS_FOUNDATION_NAME = "homepage_podcasts"
private const val MAIN_STORE_FOUNDATION_NAME = "homepage"
private const val EDITORS_FOUNDATION_NAME = "litres_journal"
private const val UNIVERSITY_FOUNDATION_NAME = "library"
