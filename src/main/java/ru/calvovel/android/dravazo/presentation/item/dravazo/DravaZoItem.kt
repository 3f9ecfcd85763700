/*
 * Sealed offer list item type; every item has a title, and the token offer adds a subtitle.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

sealed interface DravaZoItem {
    val title: String

    data class TakeBySubscriptionTokenOfferItem(
        override val title: String,
        val subtitle: String,
    ) : DravaZoItem

}
