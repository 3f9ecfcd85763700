/*
 * Fixed list item ids shared by the checkout payment item types.
 */
package ru.calvovel.android.checkout.presentation.adapter

internal const val BOOK_LIST_SECTION_ID = 918953694L

internal const val LITRES_SUBSCRIPTION_ITEM_ID = 1070134363L

internal const val LITRES_BELVEREX_ITEM_ID = -1892789109L
