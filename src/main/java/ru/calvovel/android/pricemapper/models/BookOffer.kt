/*
 * Models a book's offer: none, or a Take or Gift carrying text.
 */
package ru.calvovel.android.pricemapper.models

sealed class BookOffer {

    data object None : BookOffer()

    data class Take(
        val text: String
    ) : BookOffer()

    data class Gift(
        val text: String,
    ) : BookOffer()
}
