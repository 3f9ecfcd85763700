package ru.calvovel.android.shared.homepage.analytic

/**
 * The element type that homepage analytics sends under its type key.
 */
enum class HomepageType(val typeValue: String) {
    AUDIOBOOK("audiobook"),
    TEXT_BOOK("text_book"),
    PODCAST("podcast"),
    PODCAST_EPISODE("podcast_episode"),
    EDITORIAL_SET("editorial_set"),
    HEADER("header"),
    SLIDER_BUTTON("slider_button"),
    FILTER("filter"),
}
