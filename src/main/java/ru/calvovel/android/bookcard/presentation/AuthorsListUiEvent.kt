/*
 * Holds the one-shot authors-list events; the only one shows a string-resource snackbar.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.annotation.StringRes

internal sealed interface AuthorsListUiEvent {
    data class ShowSnack(@StringRes val resId: Int) : AuthorsListUiEvent
}
