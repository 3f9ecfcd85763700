/*
 * Closed set of navigation requests the upsell screen can make.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

sealed interface NavigationAction {
    data object ShowLogin : NavigationAction
    data object CloseScreen : NavigationAction
}
