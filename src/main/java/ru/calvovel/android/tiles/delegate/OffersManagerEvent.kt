/*
 * Global events sent by the offers manager when a refresh completes or offers are cleared.
 */
package ru.calvovel.android.tiles.delegate

sealed interface OffersManagerEvent : GlobalEvent {
    object RefreshComplete: OffersManagerEvent
    object ClearOffers: OffersManagerEvent
}
