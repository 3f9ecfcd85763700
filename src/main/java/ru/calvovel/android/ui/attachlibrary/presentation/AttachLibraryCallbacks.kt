/*
 * Bundles the sign-in form's user-event handlers so that the layout receives them as one value.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

data class AttachLibraryCallbacks(
    val onBackClicked: () -> Unit,
    val onBiblioLoginChanged: (String) -> Unit,
    val onBiblioPasswordChanged: (String) -> Unit,
    val onBiblioContinueClicked: () -> Unit,
)
