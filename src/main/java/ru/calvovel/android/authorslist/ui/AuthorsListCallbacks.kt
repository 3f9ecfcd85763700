/*
 * Bundles the screen's user actions handed from screen to layout.
 */
package ru.calvovel.android.authorslist.ui

data class AuthorsListCallbacks(
    val onDismiss: () -> Unit,
    val onReloadClick: () -> Unit,
    val onAuthorClick: (sequenceId: Int) -> Unit,
)
