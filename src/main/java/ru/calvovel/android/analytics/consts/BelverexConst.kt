/*
 * Holds the string constants for Belverex analytics. Event names and dialog events are snake_case
 * values, some of them format templates filled in by callers. Labels are mostly space-separated
 * phrases. Several labels repeat one value, so reports cannot tell them apart.
 */
package ru.calvovel.android.analytics.consts

object BelverexConst {

    // Events
    const val BELVEREX_BOTTOM_SHEET_DIALOG: String = "belverex_bottom_sheet"
    const val BELVEREX_COLLECTION: String = "belverex_collection"
    const val BELVEREX_LANDING: String = "belverex_landing"
    const val BELVEREX_EXCLUSIVES: String = "belverex_exclusives"
    const val BELVEREX_BOOK_CARD: String = "belverex_book_card"
    /**
     * One placeholder: String.format(BELVEREX_PROMO_PURCHASE_PREFIX, "belverex_landing") gives
     * "belverex_landing_promo".
     */
    const val BELVEREX_PROMO_PURCHASE_PREFIX = "%s_promo"
    /**
     * Two placeholders filled in order, so format(DIALOG_FROM_TEMPLATE, "a", "b") gives
     * "a_b_dialog". Passing fewer arguments throws MissingFormatArgumentException.
     */
    const val DIALOG_FROM_TEMPLATE = "%s_%s_dialog"
    const val SHOWED_GET_BELVEREX_DIALOG_FROM_LANDING = "showed_get_belverex_dialog_from_landing"
    const val SHOWED_GET_BELVEREX_DIALOG_FROM_BOOKCARD =
        "showed_get_belverex_dialog_from_bookcard"

    // GET_BOOK_BY_BELVEREX_DIALOG EVENTS
    const val BELVEREX_SHOW_GET_BOOK_DIALOG = "get_book_by_belverex_dialog_show"
    /**
     * Cancel and download come in pairs. The landing variants below add a "landing_" prefix to the
     * same value.
     */
    const val DIALOG_GET_BOOK_BY_BELVEREX_CANCEL = "cancel_get_book_by_belverex"
    const val DIALOG_GET_BOOK_BY_BELVEREX_DOWNLOAD = "download_get_book_by_belverex"
    const val DIALOG_LANDING_GET_BOOK_BY_BELVEREX_CANCEL =
        "landing_cancel_get_book_by_belverex"
    const val DIALOG_LANDING_GET_BOOK_BY_BELVEREX_DOWNLOAD =
        "landing_download_get_book_by_belverex"


    // Labels
    const val belverexDeepLinkClick: String = "deep link"
    /**
     * Labels use spaces between words, unlike the snake_case event names above.
     */
    const val belverexItemProfileClick: String = "profile menu item"
    const val belverexSkipClick: String = "skip"
    const val belverexBuyClick: String = "buy"
    const val belverexProlong: String = "prolong"
    /**
     * Uses an underscore, unlike the other labels.
     */
    const val belverexProlongWeb: String = "prolong_web"
    const val belverexCancelProlong: String = "cancel prolong"
    const val belverexChooseOneBook: String = "choose one book"
    const val belverexChooseCollectionBook: String = "choose collection books"
    /**
     * Has the same value as belverexBookCardByBelverex, so reports cannot tell these two labels
     * apart.
     */
    const val belverexTakeByBelverex: String = "take book by belverex"
    const val belverexChooseGooglePlay: String = "buy by google play"
    const val belverexChooseCard: String = "buy by card"
    const val belverexChooseRebill: String = "buy by rebill"
    const val belverexChooseNewCard: String = "buy by new card"
    const val belverexBookCardDetails: String = "book card details"
    /**
     * Equal to belverexTakeByBelverex, so changing either value splits or merges what reports
     * count.
     */
    const val belverexBookCardByBelverex: String = "take book by belverex"
}
