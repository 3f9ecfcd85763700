/*
 * Immutable display data for an order screen: id, creation date, optional book, delivery and
 * customer text, and pickup informer visibility.
 */
package ru.calvovel.android.paper.presentation

data class WelvoViaInfoUiModel(
    val orderId: Int,
    val orderCreatedAtDate: String,
    val book: Book?,
    val address: String?,
    val deliveryDate: String?,
    val customerFullInfo: String?,
    val customerNumber: String?,
    val isPickupInformerVisible: Boolean
) {
    data class Book(
        val coverUrl: String?,
        val title: String?,
        val authors: String?,
        val price: String
    )
}
