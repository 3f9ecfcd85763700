/*
 * Name string for the analytics event sent when a reading fragment ends.
 */
package ru.calvovel.android.analytic.manager.events

object ReaderEvents {
    const val READ_FRAGMENT_END = "read_fragment_end"
}
