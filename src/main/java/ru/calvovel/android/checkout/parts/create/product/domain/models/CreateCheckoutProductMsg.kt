/*
 * Defines the messages that drive creating a checkout product. Start carries the product info,
 * Preparing messages report each preparation result or failure, and the flow ends with either
 * Complete holding the created item or the detail-free Error. Several toString overrides shorten
 * log output by printing ids instead of whole book objects.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.models

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo

sealed interface CreateCheckoutProductMsg {
    data class Start(val info: StartCheckoutInfo.Product) : CreateCheckoutProductMsg

    /**
     * Sealed, so handlers can match every preparation outcome exhaustively; Failure carries the
     * same failure type that CreateCheckoutProductFailure.Preparing wraps.
     */
    sealed interface Preparing : CreateCheckoutProductMsg {
        data class PodcastEpisodesPrepared(val collectionId: Long) : Preparing {
            /**
             * The override adds the outer type's name, which the default data class toString
             * leaves out.
             */
            override fun toString(): String =
                "CreateCheckoutProductMsg.PodcastEpisodesPrepared(collectionId=$collectionId)"
        }

        data class BookListRefreshed(val books: List<BookInfoDomain>) : Preparing {
            // Shows only the hub ids of the books
            override fun toString(): String =
                "CreateCheckoutProductMsg.BookListRefreshed(books=${books.map { it.hubId }})"
        }

        data class BookDetailsPrepared(val book: DetailedBookDomain) : Preparing {
            // Shows only the hub id of the book
            override fun toString(): String =
                "CreateCheckoutProductMsg.BookDetailsPrepared(bookId=${book.hubId})"
        }

        /**
         * Unlike its siblings, this keeps the default data class toString, which prints the whole
         * id list.
         */
        data class BooksChecked(val booksIds: List<Long>) : Preparing
        data class Failure(val failure: PrepareCheckoutProductFailure) : Preparing
    }

    data class Complete(val createdCheckoutItem: CheckoutItem.Product) : CreateCheckoutProductMsg
    object Error : CreateCheckoutProductMsg {
        override fun toString(): String = "CreateCheckoutProductMsg.object"
    }
}
