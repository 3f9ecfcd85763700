/*
 * Declares the reader's single analytics hook for brightness gesture events.
 */
package ru.calvovel.android.reader.analytics

interface ReaderAnalytics {
    fun trackBrightnessGestureEvent(artId: Long)
}
