/*
 * Sealed root of the checkout destinations, so its subtypes must share its module and package.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

sealed interface Screen
