package ru.calvovel.android.analytics.di

// Where the editorial tab, an editorial set or a book in it was opened from; analyticName is the
// "source" parameter of the event.

enum class TabOpenedSource(val analyticName: String) {
    MAIN("main"),
    DEEPLINK("deeplink"),
}

enum class EditorialOpenedSource(val analyticName: String) {
    EDITORIAL_TAB("editorial_tab"),
    MAIN_SLIDER("main_slider"),
    DEEPLINK("deeplink"),
}

enum class EditorialBookSource(val analyticName: String) {
    ART("art"),
}
