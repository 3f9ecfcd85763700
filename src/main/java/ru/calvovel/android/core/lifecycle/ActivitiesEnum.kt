/*
 * Identifies known screen activities, with UNDEFINED for any other.
 */
package ru.calvovel.android.core.lifecycle

enum class ActivitiesEnum {
    SPLASH_ACTIVITY, LOGIN_ACTIVITY, READER_VIEW_ACTIVITY,
    PDF_READER_VIEW_ACTIVITY, MAIN_ACTIVITY, UNDEFINED
}
