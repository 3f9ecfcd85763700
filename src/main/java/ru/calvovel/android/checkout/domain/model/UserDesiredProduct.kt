/*
 * Models what a user wants to buy as one of five cases and maps each case to the ids used for the
 * item, for notify and for showing a book.
 */
package ru.calvovel.android.checkout.domain.model

import ru.calvovel.android.purchasecommon.domain.model.PurchasePaperType

sealed class UserDesiredProduct {

    /**
     * Every case yields a non-null id, and PaperBook takes it from purchaseType.itemId rather than
     * from a field of its own.
     */
    fun itemId() = when (this) {
        is PaperBook -> purchaseType.itemId
        is Renewable -> classId
        is BriviTo -> artId
        is Art -> artId
        is Bulk -> bulkId
    }

    /**
     * id that will be passed to "notify" further.
     */
    fun notifyId() = when (this) {
        is PaperBook -> null
        is Renewable -> classId
        is BriviTo -> artId
        is Art -> artId
        is Bulk -> bulkId
    }

    /**
     * This is null for Renewable, and PaperBook uses purchaseType.artId here instead of itemId.
     */
    fun showBookId() = when (this) {
        is PaperBook -> purchaseType.artId
        is Renewable -> null
        is BriviTo -> artId
        is Art -> artId
        is Bulk -> bulkId
    }


    data class Renewable(val classId: Long) : UserDesiredProduct()

    data class BriviTo(val artId: Long, val tariffId: Int) : UserDesiredProduct()

    data class Art(val artId: Long) : UserDesiredProduct()

    /**
     * Бумажная книга.
     */
    data class PaperBook(val purchaseType: PurchasePaperType) : UserDesiredProduct()

    data class Bulk(val bulkId: Long) : UserDesiredProduct()

}
