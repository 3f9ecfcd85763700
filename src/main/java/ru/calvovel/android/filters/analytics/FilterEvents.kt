/*
 * Holds the event name that reports a click on a navigation-panel filter.
 */
package ru.calvovel.android.filters.analytics

object FilterEvents {
    const val FILTER_CLICK = "navigation_panel_filter_click"
}
