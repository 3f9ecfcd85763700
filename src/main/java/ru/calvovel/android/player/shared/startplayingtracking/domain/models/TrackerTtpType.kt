/*
 * Each case carries a fixed string value, and for the SUBSCR cases that string spells subscription
 * in full.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.models

enum class TrackerTtpType(val value: String) {
    NEW_BOOK_FIRST_OPEN("new_book_first_open"),
    PAID("paid"),
    SYNCHRO("synchro"),
    NEW_SUBSCR_BOOK_FIRST_OPEN("new_subscription_book_first_open"),
    SUBSCR_BOOK("subscription_book")
}
