/*
 * Expected event for checkEvent; the default empty list expects no recorded event.
 */
package ru.calvovel.android.analytic.services.model

data class UiTestEventModelList(
    val eventType: String,
    val uiTestEventParameterList: List<UiTestEventParameterModel> = listOf()
)
