/*
 * Holds one event-name constant for the fake-door sale block.
 */
package ru.calvovel.android.analytic.manager.events

object FakeDoorSaleBlockEvent {
    const val READ_BUTTON_CLICK = "read_button_click"
}
