/*
 * One-off view model events; CloseScreen makes PaywallScreen dismiss the sheet.
 */
package ru.calvovel.android.paywall.ui

sealed interface PaywallUiEvents {
    data object CloseScreen : PaywallUiEvents
}
