/*
 * Parameter keys and event name for adding an item to favorites.
 */
package ru.calvovel.android.analytic.manager.events

const val ITEM_ID: String = "item_id"

const val CLICK_ADD_TO_FAVORITES: String = "click_add_to_favorites"

const val POSTPONE_SOURCE: String = "source"
