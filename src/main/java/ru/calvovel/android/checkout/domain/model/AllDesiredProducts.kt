/*
 * Models what the user intends to buy and maps each kind to the book ids shown to them.
 */
package ru.calvovel.android.checkout.domain.model

import ru.calvovel.android.purchasecommon.domain.model.PurchasePaperType

sealed class AllDesiredProducts {
    data object Renewable : AllDesiredProducts()

    data class BriviTo(
        val artId: Long,
        val tariffId: Int,
    ) : AllDesiredProducts()


    data class Art(
        val artId: Long,
    ) : AllDesiredProducts()

    data class Bulk(
        val bookIds: List<Long>,
    ) : AllDesiredProducts()

    data class PaperBook(
        val purchaseType: PurchasePaperType,
    ) : AllDesiredProducts()

    /**
     * The when covers every sealed subclass, so a new subclass fails to compile until it is
     * mapped; Renewable gives an empty list, and Bulk returns its list unchanged.
     */
    fun bookIdsForShowUser(): List<Long> {
        return when (this) {
            is Art -> {
                listOf(artId)
            }

            is Bulk -> {
                bookIds
            }

            is PaperBook -> {
                listOf(purchaseType.artId)
            }

            is Renewable -> emptyList()
            is BriviTo -> listOf(artId)
        }
    }
}
