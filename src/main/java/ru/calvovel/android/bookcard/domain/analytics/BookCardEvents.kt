/*
 * Declares the book card's analytics event names as compile-time string constants, so each event
 * has one spelling shared by its callers and by the routing table in bookCardEvents.
 */
package ru.calvovel.android.bookcard.domain.analytics

/**
 * The constant's value is the string that is looked up and sent, not its Kotlin name. Every
 * constant here is also a key of bookCardEvents, so a new event needs an entry there too.
 */
internal object BookCardEvents {
    const val BOOK_CARD_VIEW = "book_card_view"
    const val READ_FRAGMENT_CLICK = "read_fragment_click"
    const val LISTEN_FRAGMENT_CLICK = "listen_fragment_click"
    const val BOOK_CARD_REVIEW_WRITE_ATTEMPT = "book_card_review_write_attempt"
    const val BOOK_CARD_CONTENTS_CLICK = "book_card_contents_click"
    /**
     * The constant name says rate but the value says mark. Renaming either one changes the string
     * that is recorded.
     */
    const val BOOK_CARD_RATE_CLICK = "book_card_mark_click"
    const val QUOTES_VIEW = "quotes_view"
    const val QUOTES_SHARE = "quotes_share"
    const val REVIEWS_VIEW = "reviews_view"
    const val BOOK_CARD_REVIEW_WRITE_SUCCESS = "book_card_review_write_success"
    const val READ_BY_SUBSCRIPTION_BUTTON_CLICK = "read_by_subscription_button_click"
    const val LISTEN_BY_SUBSCRIPTION_BUTTON_CLICK = "listen_by_subscription_button_click"
    const val READ_MINE_BUTTON_CLICK = "read_mine_button_click"
    const val LISTEN_MINE_BUTTON_CLICK = "listen_mine_button_click"
    const val PRIMARY_BUTTON_CLICK = "primary_button_click"
    const val BUY_VARIABLE_SECONDARY_BUTTON_CLICK = "buy_variable_secondary_button_click"
    const val BUY_BY_PPD_SECONDARY_BUTTON_CLICK = "buy_by_ppd_secondary_button_click"
    const val CHECKOUT_PAYMENT_SUCCESS = "checkout_payment_success"
    const val CHECKOUT_PAYMENT_FAIL = "checkout_payment_fail"
    const val OPEN_LITRES_APP_BUTTON_CLICK = "open_litres_app_button_click"
    const val FORMAT_SWITCHER_CLICK = "format_switcher_click"
    const val BOOK_CARD_CLICK_SHARED = "book_card_click_shared"
    const val BOOK_CARD_SLIDER_CLICK = "book_card_slider_click"
    const val BOOK_CARD_SERIES_CLICK = "book_card_series_click"
    const val BOOKSHELF_TAKE_BUTTON_CLICK = "bookshelf_take_button_click"
    const val BOOK_CARD_CLICK_EXPAND_ABOUT = "book_card_click_expand_about"
    const val PERSON_CARD_CLICK = "person_card_click"
    const val SUBSCRIBE_CLICK = "subscribe_click"
    const val UNSUBSCRIBE_CLICK = "unsubscribe_click"
    const val SECOND_DISCOUNT_BANNER_VIEW = "second_discount_banner_view"
    const val ACTIVATE_SECOND_DISCOUNT_BANNER_CLICK = "activate_second_discount_banner_click"
    const val BOOK_CARD_CLICK_BUY = "book_card_click_buy"
    /**
     * Unlike the constant name, the value has no book_card prefix. The bare
     * subscription_button_click string is what reaches the map and analytics.
     */
    const val BOOK_CARD_SUBSCRIPTION_BUTTON_CLICK = "subscription_button_click"
}
