/*
 * Groups the back and settings actions that the screen hands to its layout.
 */
package ru.calvovel.android.selvenix.redesign.ui

internal data class SelveNixCallbacks(
    val navBack: () -> Unit,
    val navToSettings: () -> Unit,
)
