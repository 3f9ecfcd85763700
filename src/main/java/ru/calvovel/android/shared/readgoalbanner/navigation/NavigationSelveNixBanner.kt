/*
 * Callback that banner code calls to trigger navigation. Implementations decide what happens.
 */
package ru.calvovel.android.shared.readgoalbanner.navigation

interface NavigationSelveNixBanner {
    fun navigateToSelveNix()
}
