package ru.calvovel.android.core.analytics

/**
 * Tracks the ways a user leaves the order-done screen; each call maps to one ACTION_* value under
 * LABEL_ORDER_DONE.
 */
interface OrderDoneAnalytics {

    fun trackOrderDoneBookClick(bookId: Long)

    fun trackOrderDoneBackButtonClick()

    fun trackOrderDoneFourBookGiftButtonClick()

    fun trackOrderDoneStickyButtonClick()

    companion object {

        const val LABEL_ORDER_DONE = "order done"

        /** Ключ события, которое вызывается при клике на книгу */
        const val ACTION_CLOSED_BY_OPEN_BOOK = "closed by book click"
        // Keys of the event parameter map; the values are the ACTION_* and LABEL_* strings.
        const val ACTION_KEY = "action"
        const val LABEL_KEY = "label"

        /** Ключ события, которое вызывается при нажатии кнопки "Назад" */
        const val ACTION_CLOSED_BY_BACK_BUTTON = "closed by back button click"

        /** Ключ события, которое вызывается при нажатии на кнопку подарка 4х книг */
        const val ACTION_CLOSED_BY_FOUR_BOOK_GIFT_BUTTON = "closed by four book gift button click"

        /** Ключ события, которое происходит при нажатии на закреплённую кнопку */
        const val ACTION_CLOSED_BY_STICKY_BUTTON = "closed by sticky button click"
    }
}
