/*
 * A deprecated product choice with four cases, each carrying a numeric id. Three lookups return
 * the id to use for the item, for a notification and for showing a book.
 */
package ru.calvovel.android.checkout.core.domain.model

@Deprecated("Использовать PurchaseItemDomain")
sealed class UserDesiredProduct {

    data class Art(
        val artId: Long
    ) : UserDesiredProduct()

    data class Bulk(
        val bulkId: Long
    ) : UserDesiredProduct()

    data class Renewable(
        val classId: Long
    ) : UserDesiredProduct()

    data class BriviTo(
        val artId: Long,
        val tariffId: Int
    ) : UserDesiredProduct()

    /**
     * BriviTo returns its artId; tariffId is not returned by any of the three lookups.
     */
    fun itemId(): Long = when (this) {
        is UserDesiredProduct.Art -> artId
        is UserDesiredProduct.Bulk -> bulkId
        is UserDesiredProduct.Renewable -> classId
        is UserDesiredProduct.BriviTo -> artId
    }

    /**
     * Declared nullable, but every case returns a value, so as written it never yields null.
     */
    fun notifyId(): Long? = when (this) {
        is UserDesiredProduct.Art -> artId
        is UserDesiredProduct.Bulk -> bulkId
        is UserDesiredProduct.Renewable -> classId
        is UserDesiredProduct.BriviTo -> artId
    }

    /**
     * Renewable is the only case that returns null here, so callers need a branch for it.
     */
    fun showBookId(): Long? = when (this) {
        is UserDesiredProduct.Art -> artId
        is UserDesiredProduct.Bulk -> bulkId
        is UserDesiredProduct.Renewable -> null
        is UserDesiredProduct.BriviTo -> artId
    }
}
