/*
 * Holds the event name and stub label used by subscription analytics.
 */
package ru.calvovel.android.belverex.analytics

object Values {
    const val STUB = ""

    object EventName {
        const val BELVEREX_CLICK_UNSUBSCRIBE_BUTTON = "belverex_click_unsubscribe_button"
    }
}
