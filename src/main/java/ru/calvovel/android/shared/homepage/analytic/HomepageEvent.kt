/*
 * Holds the event-name strings that HomepageAnalytic passes to trackEvent and that
 * homepageAnalyticSettings uses as map keys. Editing a value here changes both the sent name and
 * its settings lookup at once.
 */
package ru.calvovel.android.shared.homepage.analytic

object HomepageEvent {
    const val VITRINA_VIEW = "vitrina_view"
    const val GENRE_LIST_VIEW = "genre_list_view"
    const val GENRE_VIEW = "genre_view"
    const val BLOCK_VIEW = "block_view"
    const val RECOMMENDATIONS_VIEW = "recommendations_view"
    const val SIMILAR_ARTS_VIEW = "similar_arts_view"
    const val PERSON_CARD_VIEW = "person_card_view"
    const val DOMAIN_TOGGLE_CLICK = "domain_toogle_click"
    const val SWAP_ART_CLICK = "swap_art_click"
    const val PREFER_ENTRY_POINT_VIEW = "prefer_entry_point_view"
    const val RECOMMENDATIONS_SETTINGS_BANNER_CLICK = "recommendations_settings_banner_click"
    const val TAG_VIEW = "tag_view"
    const val EDITOR_CHOICE_VIEW = "editor_choice_view"
    const val SUBSCRIPTION_PROMO_BLOCK_CLICK = "subscription_promo_block_click"
}
