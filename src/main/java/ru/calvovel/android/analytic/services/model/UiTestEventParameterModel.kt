/*
 * Expected param; the default empty value makes checkEvent test only that the key is present.
 */
package ru.calvovel.android.analytic.services.model

data class UiTestEventParameterModel(
    val eventKey: String,
    val eventValue: String = ""
)
