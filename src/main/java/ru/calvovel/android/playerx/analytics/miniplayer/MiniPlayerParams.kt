/*
 * Keys of the four base parameters attached to every mini-player event.
 */
package ru.calvovel.android.playerx.analytics.miniplayer

object MiniPlayerParams {
    const val BOOK_ID = "book_id"
    const val BOOK_TYPE = "book_type"
    const val IS_PREVIEW = "is_preview"
    const val NETWORK_STANDART = "network_standart"
}
