/*
 * Pairs a gifted collection's id with the count given for it.
 */
package ru.calvovel.android.coupons.domain

data class CollectionGiftsDomain(
    val collectionId: Long,
    val count: Int
)
