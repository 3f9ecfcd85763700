/*
 * Declares one call that reports whether a snackbar screen was resolved.
 */
package ru.calvovel.android.commons.compose.navigation

interface ComposeSnackbarController {
    fun tryResolveSnackbarScreen(): Boolean
}
