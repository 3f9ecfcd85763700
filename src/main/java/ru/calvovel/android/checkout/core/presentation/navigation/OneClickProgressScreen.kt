/*
 * Argument-free navigation destination; being a data object, it has a single instance.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

data object OneClickProgressScreen : Screen
