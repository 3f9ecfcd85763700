/*
 * Declares the one-off events the search screen sends to the UI.
 */
package ru.calvovel.search.ui

sealed interface SearchEvents {


        data class ShowToast(val text:String): SearchEvents

        data object RequestFocus: SearchEvents

        data object HideKeyBoard: SearchEvents
}
