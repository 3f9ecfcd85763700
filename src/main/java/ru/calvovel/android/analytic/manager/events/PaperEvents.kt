/*
 * Defines the event names for the paper book flow: ordering, picking a shop or city, entering
 * recipient details, browsing the gallery and map, and managing orders already placed. Each name
 * is a compile-time string constant, so Kotlin call sites inline the value, and a changed string
 * takes effect for them only after they are rebuilt.
 */
package ru.calvovel.android.analytic.manager.events

object PaperEvents {

    /**
     * Click events on the order screen cover calling, contacting support and opening the payment
     * and delivery questions.
     */
    const val CLICK_CALL_PAPER_ORDER = "click_call_paper_order"
    const val CLICK_CONTACT_SUPPORT_PAPER_ORDER = "click_contact_support_paper_order"
    const val CLICK_QUESTION_PAY_PAPER_ORDER = "click_question_pay_paper_order"
    const val CLICK_QUESTION_DELIVERY_PAPER_ORDER = "click_question_delivery_paper_order"
    const val CLICK_SELECT_PAPER_SHOP = "click_select_paper_shop"
    const val CLICK_CHANGE_PAPER_SHOP = "click_change_paper_shop"
    const val CLICK_ADD_PAPER_RECIPIENT = "click_add_paper_recipient"
    const val CLICK_CHANGE_PAPER_RECIPIENT = "click_change_paper_recipient"
    const val CLICK_PAPER_TAKE_AWAY_HERE = "click_paper_take_away_here"
    const val CLICK_PAPER_SHOW_MAP = "click_paper_show_map"
    const val CLICK_PAPER_MAP_LIST = "click_paper_map_list"
    const val CLICK_PAPER_MAP_MORE = "click_paper_map_more"
    const val CLICK_PAPER_CITY_DROPDOWN = "click_paper_city_dropdown"
    const val CLICK_PAPER_SHOP_MORE = "click_paper_shop_more"
    /**
     * Events on the paper book window cover viewing, scrolling and the buy, error and close
     * clicks, plus city viewing and shop or city selection.
     */
    const val WINDOW_VIEW_PAPER_BOOK = "window_view_paper_book"
    const val PAPER_BOOK_SCROLL = "paper_book_scroll"
    const val PAPER_BOOK_WINDOW_CLICK_BUY = "paper_book_window_click_buy"
    const val PAPER_BOOK_WINDOW_CLICK_ERROR = "paper_book_window_click_error"
    const val PAPER_BOOK_WINDOW_CLICK_CLOSE = "paper_book_window_click_close"
    const val PAPER_BOOK_CITY_VIEW = "paper_book_city_view"
    const val PAPER_SHOP_SELECTED = "paper_shop_selected"
    const val PAPER_CITY_SELECTED = "paper_city_selected"
    const val PAPER_BOOK_RECIPIENT_DETAILS_VIEW = "paper_book_recipient_details_view"
    const val PAPER_BOOK_RECIPIENT_DETAILS_CLICK_SAVE = "paper_book_recipient_details_click_save"
    const val PAPER_GALLERY_SLIDE = "paper_gallery_slide"
    const val PAPER_GALLERY_CLICK_BUY = "paper_gallery_click_buy"
    const val PAPER_MAP_VIEW = "paper_map_view"

    /**
     * The value starts with lk_ rather than paper_, so filtering the sent names by the paper_
     * prefix will not catch it.
     */
    const val PAPER_CLICK_MY_ORDERS = "lk_click_my_orders"
    const val PAPER_ORDERS_VIEW = "paper_orders_view"
    const val PAPER_ORDER_CLICK_CANCEL = "paper_order_click_cancel"
    const val PAPER_ORDER_MORE_VIEW = "paper_order_more_view"
    const val PAPER_ORDER_POPUP_CLICK_CANCEL = "paper_order_popup_click_cancel"
    const val PAPER_ORDER_POPUP_CLICK_NOT_CANCEL = "paper_order_popup_click_not_cancel"
    /**
     * Return clicks use the click_ prefix, like the order screen group above.
     */
    const val CLICK_RETURN_PAPER_BOOK = "click_return_paper_book"
}
