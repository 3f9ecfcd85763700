package ru.calvovel.android.checkout.presentation.adapter

import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/**
 * The product row of a payment form: what is bought, its books and the price to pay, with an
 * optional description below.
 */
data class ProductItemInfo(
    val type: Type,
    val books: List<BookInfoDomain>,
    val formattedPrice: Price,
    @StringRes val description: Int? = null,
) : DelegateAdapterItem {

    override fun id(): Long = ID

    override fun content(): Any = this

    enum class Type {
        ARTS,
        PAPER_BOOK,
        LITRES_SUBSCRIPTION,
        BELVEREX
    }

    sealed class Price {
        abstract val formattedPrice: String

        /** The whole sum to pay. */
        data class JustPay(override val formattedPrice: String) : Price()

        /**
         * The books cost less than the least sum a payment takes, so the difference is paid on
         * top of them: [booksPrice] plus [additionalSum] make [formattedPrice].
         */
        data class AdditionalSum(
            val booksPrice: String,
            val additionalSum: String,
            override val formattedPrice: String,
        ) : Price()
    }

    private companion object {
        // One product row a form, so a fixed id
        const val ID = -1570055218L
    }
}
