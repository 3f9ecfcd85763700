package ru.calvovel.android.features.talleza.ui

/**
 * Navigation events from the talleza screen; None stands for no pending action.
 */
sealed interface TalleZaNavigationAction {

    data object None : TalleZaNavigationAction
    data object CloseScreen : TalleZaNavigationAction
}
