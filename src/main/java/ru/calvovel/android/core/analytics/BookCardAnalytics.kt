/*
 * Contract for logging buy and Belverex button clicks on the book card, from either the full card
 * or the sticky button, with shared label, action and group name constants.
 */
package ru.calvovel.android.core.analytics

interface BookCardAnalytics {

    fun trackBookCardBuyButtonClicked(hasStickyButton: Boolean)

    fun trackBookCardBelverexButtonClicked(hasStickyButton: Boolean)

    fun trackBookCardBuyStickyButtonClicked()

    fun trackBookCardBelverexStickyButtonClicked()

    companion object {
        const val LABEL_BOOK_CARD = "book_card"

        const val ACTION_STICKY_BUTTON_BUY_CLICKED = "clicked_buy_from_sticky_button"
        const val ACTION_STICKY_BUTTON_BELVEREX_CLICKED = "clicked_belverex_from_sticky_button"
        const val ACTION_FULL_CARD_BUY_CLICKED = "clicked_buy_from_full_card_"
        const val ACTION_FULL_CARD_BELVEREX_CLICKED = "clicked_belverex_from_full_card_"
        const val TEST_GROUP = "test"
        const val CONTROL_GROUP = "control"
    }
}
