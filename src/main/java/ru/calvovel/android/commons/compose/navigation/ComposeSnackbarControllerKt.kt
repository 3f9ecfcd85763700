/*
 * Lists the Player and Auth screen classes as the snackbar controller screens.
 */
@file:JvmName("ComposeSnackbarControllerKt")

package ru.calvovel.android.commons.compose.navigation

import kotlin.reflect.KClass
import ru.calvovel.android.core.navigator.ComposeScreen

val snackbarControllerScreens: List<KClass<out ComposeScreen>> = listOf(
    ComposeScreen.Player::class,
    ComposeScreen.Auth::class,
)
