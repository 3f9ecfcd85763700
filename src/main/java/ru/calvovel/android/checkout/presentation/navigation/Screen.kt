/*
 * Sealed marker for checkout destinations; implementers must share this package and module.
 */
package ru.calvovel.android.checkout.presentation.navigation

sealed interface Screen
