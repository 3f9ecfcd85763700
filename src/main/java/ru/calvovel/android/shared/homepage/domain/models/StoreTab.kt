package ru.calvovel.android.shared.homepage.domain.models

/**
 * The store's tabs; each maps to the homepage feed it shows (getAsFoundationName).
 */
enum class StoreTab {
    TAB_MAIN_STORE,
    TAB_GENRE,
    TAB_GENRE_LEGACY,
    TAB_EDITOR_CHOICE,
    TAB_POPULAR,
    TAB_NEWEST,
    TAB_SUBSCRIPTION_NEWEST,
    TAB_AUDIO_BOOKS,
    TAB_EBOOKS,
    TAB_DRAFTS,
    TAB_SOON_IN_MARKET,
    TAB_PODCASTS,
    TAB_SAMIZDAT,
    TAB_EDITORIAL,
    TAB_UNIVERSITY,
}
