/*
 * Sealed set of navigation actions whose only case is closing the screen.
 */
package ru.calvovel.android.features.brivito.ui

sealed interface BriviToNavigationAction {
    data object CloseScreen : BriviToNavigationAction
}
