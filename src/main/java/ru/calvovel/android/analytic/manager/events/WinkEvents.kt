/*
 * Lists the event names for showing, confirming, activating and watching this offer.
 */
package ru.calvovel.android.analytic.manager.events

object WinkEvents {
    /**
     * Several values differ from their constant names; CLICK_ACTIVATE_WINK sends
     * click_wink_confirmation, and only the string is reported.
     */
    const val CLICK_ACTIVATE_WINK = "click_wink_confirmation"
    const val VIEW_WINK_OFFER = "view_wink_offer"
    const val VIEW_WINK_OFFER_CONFIRMATION = "view_wink_offer_confirmation"
    const val VIEW_WINK_WATCH = "view_wink_watch"
    const val CLICK_WINK_WATCH = "click_wink_watch"
    const val CLICK_WINK_GREAT = "click_wink_great"
    const val ACTIVATE_WINK_WIDGET_CLICK = "click_wink_add"
    const val VIEW_WINK_ACTIVATION_SUCCESS = "view_wink_success"
    const val CLICK_CLOSE_WINK = "click_wink_close"
}
