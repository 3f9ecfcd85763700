/*
 * Answers whether one-click Ppd purchase applies to a book: it is true only when a rebill is
 * present, the OneClickPpdPurchase feature is on, and IsNewSaleButtonsAbTestEnabledUseCase returns
 * true for that book.
 */
package ru.calvovel.android.dravazo.domain.scenario

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.usecase.IsNewSaleButtonsAbTestEnabledUseCase
import ru.calvovel.android.core.models.purchase.RebillDomain

class IsOneClickPpdEnabledScenario(
    private val abTestService: AbTestService,
    private val isNewSaleButtonsAbTestEnabledUseCase: IsNewSaleButtonsAbTestEnabledUseCase,
) {
    suspend operator fun invoke(
        bookInfo: DravaZoBookInfo,
        rebill: RebillDomain?,
    ): Boolean = if (
        rebill != null && abTestService.isFeatureEnabled(ABTest.OneClickPpdPurchase)
    ) {
        // The A/B service is never queried when rebill is null, because && short-circuits.
        isNewSaleButtonsAbTestEnabledUseCase(bookInfo)
    } else {
        false
    }
}
