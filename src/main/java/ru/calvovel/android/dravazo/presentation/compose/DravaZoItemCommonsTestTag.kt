/*
 * Holds one compile-time string constant, usable as a Compose test tag.
 */
package ru.calvovel.android.dravazo.presentation.compose

object DravaZoItemCommonsTestTag {
    const val MORE_DETAILS_ITEM_TAG: String = "ART_OFFER_ITEM_COMMONS_SCREEN_LAYOUT_MORE_DETAILS_ITEM_TAG"
}
