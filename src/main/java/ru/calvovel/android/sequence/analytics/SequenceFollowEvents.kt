/*
 * Holds the analytics event names and parameter keys sent when tracking sequence follow taps.
 */
package ru.calvovel.android.sequence.analytics

internal object SequenceFollowEvents {

    // events
    const val CLICK_FOLLOW_SEQUENCE = "click_subscribe_series"
    const val CLICK_UNFOLLOW_SEQUENCE = "click_unsubscribe_series"

    // params
    const val SEQUENCE_ID = "series_id"
    const val SOURCE_INTERNAL = "source_internal"
}
