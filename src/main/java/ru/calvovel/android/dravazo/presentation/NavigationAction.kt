/*
 * Groups the two navigation events as singleton objects under one type.
 */
package ru.calvovel.android.dravazo.presentation

interface NavigationAction {
    data object CloseAndLogin : NavigationAction

    data object CloseScreen : NavigationAction
}
