/*
 * Screen wrapping one WelvoViaDoneArgs value; equality follows that field.
 */
package ru.calvovel.android.checkout.presentation.navigation

import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs

data class WelvoViaDoneScreen(
    val args: WelvoViaDoneArgs
): Screen
