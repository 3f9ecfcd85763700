/*
 * Reports whether a back-press callback should currently be enabled.
 */
package ru.calvovel.android.commons.ui

interface BackPressedCallbackController {
    fun isBackPressedEnabled() : Boolean
}
