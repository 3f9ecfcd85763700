/*
 * Describes the book list state for the UI. The out variance lets the Nothing-typed objects stand
 * in for any BookViewState<T>. The item-carrying states allow null items.
 */
package ru.calvovel.android.tiles.ui

sealed interface BookViewState<out T> {
    object Initial : BookViewState<Nothing>

    data class Idle<T>(val items: List<T>?) : BookViewState<T>

    data class Loading<T>(val items: List<T>?) : BookViewState<T>

    data class Refreshing<T>(val items: List<T>?) : BookViewState<T>

    object NoConnectionError : BookViewState<Nothing>
    data class BooksRetrieveError(val code: Int, val message: String?) : BookViewState<Nothing>
    object CacheCleared : BookViewState<Nothing>
}
