/*
 * String constants used as event names for trackBriviToEvent; each is a compile-time const, so
 * callers inline its value.
 */
package ru.calvovel.android.features.brivito.analytics

object BriviToEvents {
    const val PPD_WITH_SUBSCRIPTION_VIEW = "trial_bundle_offer_popup_view"
    const val PPD_WITH_SUBSCRIPTION_CHOOSE_AN_OPTION_VIEW =
        "trial_bundle_offer_choose_alert_view"
    const val PPD_WITH_SUBSCRIPTION_ACCEPT = "trial_bundle_offer_accept"
    const val PPD_WITH_SUBSCRIPTION_BUY_PPD = "trial_bundle_offer_only_book_click"
    /**
     * Dismiss has separate checked and unchecked names, so the state is told apart by event name
     * alone.
     */
    const val PPD_WITH_SUBSCRIPTION_DISMISS_CHECKED =
        "trial_bundle_offer_dismiss_click"
    const val PPD_WITH_SUBSCRIPTION_DISMISS_UNCHECKED =
        "trial_bundle_offer_dismiss_unclick"
}
