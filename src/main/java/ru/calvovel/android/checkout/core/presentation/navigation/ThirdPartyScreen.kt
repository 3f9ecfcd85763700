/*
 * Navigation destination for a third-party screen, addressed by a URI string.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

data class ThirdPartyScreen(val uri: String) : Screen
