/*
 * Navigation outcomes the flow can emit: close the screen, or close it and open login.
 */
package ru.calvovel.android.dravazo.presentation

sealed interface ShortennedFlowNavigationAction {

    data object CloseScreen : ShortennedFlowNavigationAction

    data object CloseScreenAndOpenLogin : ShortennedFlowNavigationAction
}
