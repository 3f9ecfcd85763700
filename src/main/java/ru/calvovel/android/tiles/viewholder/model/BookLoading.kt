/*
 * Closed set of download states; only Progress carries a value, a nullable percentage.
 */
package ru.calvovel.android.tiles.viewholder.model

sealed interface BookLoading {
    data object NotLoaded : BookLoading
    data class Progress(val percentage: Int?) : BookLoading
    data object Completed : BookLoading
    data object None : BookLoading
}
