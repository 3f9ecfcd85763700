/*
 * Ui models for upsell screen blocks form a sealed hierarchy. Each block carries its content type
 * and reports whether it has content to show and whether its data failed to load. Only book lists
 * derive these answers from their data; every other block is always valid and never an error.
 */
package ru.calvovel.android.store.data

import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo

/**
 * Base upsell block ui model
 */
sealed class MainBlock(val storeType: UpsellContentType) {
    /**
     * Data list block
     */
    class BookList(
        storeType: UpsellContentType,
        val books: MutableList<ArtSliderTileItem>?,
        val smallTopMargin: Boolean = false,
        val foundationRepository: ArtListPaginationFoundationRepository? = null
    ) : MainBlock(storeType) {
        /**
         * Valid only with a non-null, non-empty list, so an empty list is neither valid nor an
         * error.
         */
        override fun isValid() : Boolean = (books?.isEmpty() == false)

        /**
         * A null list marks a failed load, as when the loader's source returned null.
         */
        override fun isError() : Boolean = (books == null)
    }

    /**
     * Header block with upsell data
     */
    class UpsellHeaderBlock(var upsellData: UpSaleData) : MainBlock(UpsellContentType.UPSELL_HEADER) {
        override fun isValid() : Boolean = true

        override fun isError() : Boolean = false
    }

    /**
     * Block with description of the next book of the sequence
     */
    class UpsellNextBookBlock(var nextBookMainInfo: SequenceBookInfo?) : MainBlock(UpsellContentType.UPSELL_NEXT_BOOK) {
        override fun isValid() : Boolean = true

        override fun isError() : Boolean = false
    }

    /**
     * Placeholder while blocks are loading
     */
    class LoadingBlock(var loadingData: LoadingPlaceholderData) : MainBlock(UpsellContentType.PLACEHOLDER_LOADING) {
        override fun isValid() : Boolean = true

        override fun isError() : Boolean = false
    }

    /**
     * Generic block of the given type
     */
    class AnyBlock(storeType: UpsellContentType) : MainBlock(storeType) {
        override fun isValid() : Boolean = true

        override fun isError() : Boolean = false
    }

    /**
     * Book lists are the only subclass whose answer can be false.
     */
    abstract fun isValid() : Boolean

    abstract fun isError() : Boolean
}
