/*
 * Screen carrying one URI string; equality compares only that string.
 */
package ru.calvovel.android.checkout.presentation.navigation

data class ThirdPartyScreen(val uri: String): Screen
