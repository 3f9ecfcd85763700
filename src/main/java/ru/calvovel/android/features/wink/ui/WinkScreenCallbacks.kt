/*
 * Groups three click handlers for the wink screen into one value; the terms handler receives a
 * String.
 */
package ru.calvovel.android.features.wink.ui

data class WinkScreenCallbacks(
    val onCloseClick: () -> Unit,
    val onActivateClick: () -> Unit,
    val onTermsAndConditionsClick: (String) -> Unit
)
