/*
 * Bundles base and final prices, nullable in-app price and name, owned-book count, ids of books to
 * buy, and atype.
 */
package ru.calvovel.android.ui.fragments.sequencefragment

data class PurchaseInfo(
    val basePrice: Float,
    val finalPrice: Float,
    val baseInAppPrice: Float?,
    val finalInAppPrice: Float?,
    val finalInAppName: String?,
    val myBooksCount: Int,
    val bookIdsToBuy: List<Long>,
    val atype: Int
)
