/*
 * Reader interface visibility states; isVisible is true for Initial and Shown, and false only for
 * Hidden.
 */
package ru.calvovel.android.feature.pdfreader.core

sealed interface PdfInterfaceVisibilityState {
    data object Initial: PdfInterfaceVisibilityState
    data object Shown: PdfInterfaceVisibilityState
    data object Hidden: PdfInterfaceVisibilityState

    val isVisible: Boolean
        get() = this !is Hidden
}
