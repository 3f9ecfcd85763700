/*
 * Builds a purchase block offering the paper edition of a non-paper book, as one item or an empty
 * list. create looks up the paper book first. It drops the block when the book is itself paper,
 * when it has no paper counterpart or no final price, or when the paper book card feature is on
 * and a paper alternative version is already listed. Otherwise it formats a buy price text and
 * collects the title, author names and cover.
 */
package ru.calvovel.android.bookcard.domain.creator

import android.content.Context

import ru.calvovel.android.bookcard.presentation.ui.recycler.paper.PaperBlockItem
import ru.calvovel.android.bookinfo.domain.repository.PaperRepository
import ru.calvovel.android.bookinfo.domain.usecase.IsPaperBookCardEnabledUseCase
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.models.book.domain.ArtPaperDomain
import ru.calvovel.android.core.models.book.domain.BookTypeDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.network.foundation.models.common.RoleDto
import ru.calvovel.android.resourceprovider.R
import ru.calvovel.android.resourceprovider.ResourceProvider

class PaperBlockCreator(
    private val resourceProvider: ResourceProvider,
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val context: Context,
    private val isPaperBookCardEnabledUseCase: IsPaperBookCardEnabledUseCase,
    private val paperRepository: PaperRepository,
) {
    suspend fun create(book: DetailedBookDomain): List<DelegateAdapterItem> {
        // The paper book linked to the art is stored by art id in the paper tables.
        val paperBook: ArtPaperDomain? = paperRepository.getPaperByArtId(book.hubId)
        // With the feature off this check is always false, so the block can appear even when a
        // paper alternative version exists.
        val isBookAlreadyShown = if (isPaperBookCardEnabledUseCase()){
            book.alternativeVersions.any {
                it.bookType == BookTypeDomain.PAPER
            }
        } else false

        if (isBookAlreadyShown || paperBook == null || book.bookType == BookTypeDomain.PAPER.number) return emptyList()
        // A paper book without prices or without a final price is skipped rather than shown with
        // no price.
        val paperBookPrice = paperBook.prices?.finalPrice ?: return emptyList()

        val actionText = resourceProvider.getString(R.string.action_buy)
        // The price text starts with the localized buy action text, followed by the formatted
        // final price.
        val price = paymentsUtilsKt.getBookPriceTextBuilder()
            .setPrice(paperBookPrice)
            .setStartText(actionText)
            .build(context)

        return listOf(
            PaperBlockItem(
                paperId = paperBook.id,
                artId = paperBook.artId,
                priceText = price,
                title = paperBook.title.orEmpty(),
                author = paperBook.persons?.filter { it.role == RoleDto.AUTHOR.value }
                    ?.joinToString(separator = ", ") { it.fullName }.orEmpty(),
                cover = paperBook.coverImageUrl
            )
        )
    }
}
