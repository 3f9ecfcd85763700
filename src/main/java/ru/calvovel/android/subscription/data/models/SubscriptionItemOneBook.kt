/*
 * Entry tagged typeOneBook in which maxPrice is a String, while the book count is an Int.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionItemOneBook(val maxPrice: String, val maxPriceBooksCount : Int) : LitresSubscriptionItem(LitresSubscriptionItemType.typeOneBook)
