/*
 * Builds the paper-book characteristics block for a book card. create looks up the paper edition
 * by the book's hubId and returns one PaperCharacteristicsItem only when the book type number
 * equals PAPER and that lookup found data; otherwise it returns an empty list. The private
 * create*Item helpers each turn one optional field into a labelled Item or null, so missing data
 * drops a row instead of showing a blank. The collected rows are dealt into three columns on
 * 10-inch tablets and two elsewhere by splitIntoColumns.
 */
package ru.calvovel.android.bookcard.domain.creator

import android.content.Context

import java.util.Locale

import kotlin.math.min

import ru.calvovel.android.bookcard.presentation.ui.recycler.paper.characteristics.PaperCharacteristicsItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.paper.characteristics.PaperCharacteristicsItem.Item
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.bookinfo.domain.repository.PaperRepository
import ru.calvovel.android.commons.extensions.isTablet10
import ru.calvovel.android.core.models.book.domain.ArtPaperDomain
import ru.calvovel.android.core.models.book.domain.BookTypeDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.PersonPaperDomain
import ru.calvovel.android.network.foundation.models.common.RoleDto
import ru.calvovel.android.resourceprovider.R
import ru.calvovel.android.resourceprovider.ResourceProvider

class PaperCharacteristicsCreator(
    private val resourceProvider: ResourceProvider,
    private val context: Context,
    private val paperRepository: PaperRepository,
) {
    suspend fun create(bookInfo: DetailedBookDomain): List<DelegateAdapterItem> {
        // The paper book linked to the art is stored by art id in the paper tables.
        val paperBook: ArtPaperDomain? = paperRepository.getPaperByArtId(bookInfo.hubId)
        return if (bookInfo.bookType == BookTypeDomain.PAPER.number && paperBook != null) {
            // The flag is true if any one of these four fields is present, so a book with only an
            // ISBN still gets true; none of these fields becomes a row here.
            val ageRestriction = bookInfo.minAge != null
                    || paperBook.publishingYear != null
                    || paperBook.characteristics.printRun != null
                    || bookInfo.isbn != null
            // Row order differs by device: tablets use translators, publisher, binding, size,
            // pages, weight, while phones move pages ahead of binding. Because splitIntoColumns
            // fills columns in sequence, this order decides which column each row lands in.
            val item = if (context.isTablet10) {
                val items = mutableListOf<Item>()
                createTranslatorsItem(paperBook)?.let { items.add(it) }
                paperBook.publisher?.let {
                    Item(
                        resourceProvider.getString(R.string.paperbook_publisher),
                        it
                    )
                }?.let { items.add(it) }
                paperBook.characteristics.binding?.let {
                    Item(
                        resourceProvider.getString(R.string.paperbook_cover_type),
                        it
                    )
                }?.let { items.add(it) }
                createSizeItem(paperBook)?.let { items.add(it) }
                createPagesItem(paperBook)?.let { items.add(it) }
                createWeightItem(paperBook)?.let { items.add(it) }
                PaperCharacteristicsItem(
                    splitIntoColumns(TABLET_COLUMNS_NUMBER, items),
                    ageRestriction
                )
            } else {
                val items = mutableListOf<Item>()
                createTranslatorsItem(paperBook)?.let { items.add(it) }
                paperBook.publisher?.let {
                    Item(
                        resourceProvider.getString(R.string.paperbook_publisher),
                        it
                    )
                }?.let { items.add(it) }
                createPagesItem(paperBook)?.let { items.add(it) }
                paperBook.characteristics.binding?.let {
                    Item(
                        resourceProvider.getString(R.string.paperbook_cover_type),
                        it
                    )
                }?.let { items.add(it) }
                createSizeItem(paperBook)?.let { items.add(it) }
                createWeightItem(paperBook)?.let { items.add(it) }
                PaperCharacteristicsItem(
                    splitIntoColumns(PHONE_COLUMNS_NUMBER, items),
                    ageRestriction
                )
            }
            listOf(item)
        } else {
            emptyList()
        }
    }

    private fun createSizeItem(paperBook: ArtPaperDomain): Item? {
        // A size row needs all three dimensions; if any one is null the whole row is left out
        // rather than shown in part.
        return if (paperBook.characteristics.length == null
            || paperBook.characteristics.height == null
            || paperBook.characteristics.width == null
        ) {
            null
        } else {
            Item(
                label = resourceProvider.getString(R.string.paperbook_size),
                value = String.format(
                    Locale.US,
                    context.getString(R.string.paperbook_size_template),
                    paperBook.characteristics.width,
                    paperBook.characteristics.length,
                    paperBook.characteristics.height
                )
            )
        }
    }

    private fun createWeightItem(paperBook: ArtPaperDomain): Item? {
        return paperBook.characteristics.weight?.let {
            Item(
                resourceProvider.getString(R.string.paperbook_weight),
                resourceProvider.getString(R.string.paperbook_weight_template, it.toInt())
            )
        }
    }

    private fun createPagesItem(paperBook: ArtPaperDomain): Item? {
        return paperBook.characteristics.pagesCount?.let {
            Item(
                resourceProvider.getString(R.string.paperbook_page_count),
                it.toString()
            )
        }
    }

    private fun createTranslatorsItem(paperBook: ArtPaperDomain): Item? {
        // A null persons list, or one with no person whose role matches the translator value,
        // gives no row.
        return paperBook.persons?.let { persons ->
            val translators = persons.filter { it.role == RoleDto.TRANSLATOR.value }
            if (translators.isEmpty()) return@let null
            // At most two names are joined with commas, so three translators A, B and C give the
            // text "A, B" followed by the "and others" string.
            var text = translators.take(TRANSLATORS_MAX_NUMBER)
                .joinToString(separator = ", ", transform = PersonPaperDomain::fullName)
            if (translators.size > TRANSLATORS_MAX_NUMBER) {
                text += " ${resourceProvider.getString(R.string.book_card_and_others)}"
            }

            text?.let {
                // The plural label follows the total translator count, not the number of names
                // shown, so three translators with two names shown still get the plural label.
                Item(
                    if (translators.size > 1) resourceProvider.getString(R.string.follows_translators)
                    else resourceProvider.getString(R.string.follows_translator),
                    it
                )
            }
        }
    }

    companion object {
        private const val TRANSLATORS_MAX_NUMBER = 2
        private const val TABLET_COLUMNS_NUMBER = 3
        private const val PHONE_COLUMNS_NUMBER = 2
        /**
         * Splits the list into exactly columnsCount consecutive sublists whose sizes differ by at
         * most one, with the longer ones first; columnsCount must be non-zero. For example, 7
         * items in 3 columns give a base size of 2 with 1 extra, so the ranges are 0..3, 3..5 and
         * 5..7. With fewer items than columns the trailing sublists are empty: 1 item in 2 columns
         * gives sizes 1 and 0.
         */
        private fun <T> splitIntoColumns(columnsCount: Int, list: List<T>): ArrayList<List<T>> {
            val sublistLength = list.size / columnsCount
            val extraSpace = list.size % columnsCount

            val result = ArrayList<List<T>>()
            var fromIndex = 0
            for (i in 0 until columnsCount) {
                val endIndex =
                    min(fromIndex + sublistLength + (if (i < extraSpace) 1 else 0), list.size)
                // subList returns a view backed by the given list, not a copy.
                result.add(list.subList(fromIndex, endIndex))
                fromIndex = endIndex
            }

            return result
        }
    }
}
