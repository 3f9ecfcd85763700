/*
 * Navigation destination carrying the arguments for the one-click loader step.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

import ru.calvovel.android.core.models.purchase.OneClickLoaderArgs

data class OneClickLoaderScreen(val args: OneClickLoaderArgs) : Screen
