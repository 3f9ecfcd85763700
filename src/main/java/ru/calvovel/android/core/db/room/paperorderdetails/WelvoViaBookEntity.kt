/*
 * Describes a purchased item by count, optional title and cover, authors and discounted price,
 * with a type that tells a book from an art item.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = WelvoViaBookEntitySerializer::class)
data class WelvoViaBookEntity(
    val count: Int,
    val title: String?,
    val coverUrl: String?,
    val authors: List<PurchaseAuthorShortEntity>,
    val discountedPrice: PurchaseMoneyEntity,
    val type: Type
) {
    sealed interface Type {
        @Serializable
        data class Book(@SerialName("paper_book_id") val paperBookId: Long) : Type

        @Serializable
        data class Art(@SerialName("art_id") val artId: Long) : Type
    }
}
