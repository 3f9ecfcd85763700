/*
 * Builds the checkout section that lists the art positions of a calculated order. It decides
 * whether the list starts short or collapsed and maps only the art positions to UI items, passing
 * an optional chapters range to each one.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.factory

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.toUiModel
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain

class ArtsSectionFactory {

    fun create(
        purchaseItem: PurchaseItemDomain,
        purchaseOrder: PurchaseOrderDomain,
        bookCoverUrlGenerator: BookCoverUrlGenerator,
        onChangeState: (SectionUiModel.ArtsUiState) -> Unit,
    ): SectionUiModel.Arts {
        // The count covers every position in the calculation, not only arts. For example, 2
        // positions give Short and 3 give Collapsed.
        val state = if (purchaseOrder.calculation.positions.size <= 2) {
            SectionUiModel.ArtsUiState.Short
        } else {
            SectionUiModel.ArtsUiState.Collapsed
        }
        // This is non-null only for a webtoon item; any other item passes null to every art
        // mapping below.
        val chaptersRange = (purchaseItem as? PurchaseItemDomain.Product.OneTime.Art.Webtoon)?.chaptersRange
        val arts = purchaseOrder.calculation.positions
            .filterIsInstance<PurchasePositionDomain.ArtForPurchase>()
            .map { it.toUiModel(bookCoverUrlGenerator, chaptersRange) }

        // totalCount is read from the order's totalPositionsCount rather than from arts.size.
        return SectionUiModel.Arts(
            totalCount = purchaseOrder.calculation.totalPositionsCount,
            arts = arts,
            state = state,
            onChangeState = onChangeState,
        )
    }
}
