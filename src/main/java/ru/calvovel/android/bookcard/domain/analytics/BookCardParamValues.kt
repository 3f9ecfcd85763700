/*
 * Holds the fixed values sent for the format and purchase-type parameters of book card events.
 */
package ru.calvovel.android.bookcard.domain.analytics

internal object BookCardParamValues {
    internal const val TEXT_FORMAT = "text"
    internal const val AUDIO_FORMAT = "audio"
    internal const val BASE_PURCHASE = "normal"
    internal const val ONE_CLICK_PURCHASE = "one_click"
}
