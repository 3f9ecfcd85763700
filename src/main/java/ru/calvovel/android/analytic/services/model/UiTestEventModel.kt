/*
 * Holds one key and value pair for a UI test event.
 */
package ru.calvovel.android.analytic.services.model

data class UiTestEventModel(
    val eventKey: String,
    val eventValue: String
)
