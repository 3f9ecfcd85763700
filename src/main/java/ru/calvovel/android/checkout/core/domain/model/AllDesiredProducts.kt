package ru.calvovel.android.checkout.core.domain.model

@Deprecated(message = "Использовать PurchaseItemDomain")
sealed class AllDesiredProducts {
    object Renewable : AllDesiredProducts()

    data class Art(
        val artId: Long,
    ) : AllDesiredProducts()

    data class BriviTo(
        val artId: Long,
        val tariffId: Int
    ) : AllDesiredProducts()

    data class Bulk(
        val bookIds: List<Long>
    ) : AllDesiredProducts()

    /**
     * Art and BriviTo yield one id, Bulk its whole book list, Renewable an empty list,
     * so callers must handle no ids.
     */
    fun bookIdsForShowUser(): List<Long> = when(this) {
        is Art -> listOf(this.artId)
        is BriviTo -> listOf(this.artId)
        is Bulk -> this.bookIds
        is Renewable -> emptyList()
    }
}
