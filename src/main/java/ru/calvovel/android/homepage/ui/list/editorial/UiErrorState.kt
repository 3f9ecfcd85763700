/*
 * Closed set of screen errors: no content, no connection, or a server failure.
 */
package ru.calvovel.android.homepage.ui.list.editorial

sealed class UiErrorState {
    object NoContentError : UiErrorState()

    object NetworkError : UiErrorState()

    object ServerError : UiErrorState()
}
