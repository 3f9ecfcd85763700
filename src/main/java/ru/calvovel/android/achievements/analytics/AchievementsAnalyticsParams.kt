/*
 * Holds one parameter key and three value strings for achievements analytics.
 */
package ru.calvovel.android.achievements.analytics

object AchievementsAnalyticsParams {
    const val STATUS = "status"

    const val AGREE = "agree"
    const val DISAGREE = "disagree"
    /**
     * This is the four-letter text "null", not a Kotlin null.
     */
    const val NO_CHOICE = "null"
}
