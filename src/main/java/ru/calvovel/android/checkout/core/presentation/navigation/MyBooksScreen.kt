/*
 * Data object screen that openScreen passes to the dependency's showMyBooksScreen.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

data object MyBooksScreen : Screen
