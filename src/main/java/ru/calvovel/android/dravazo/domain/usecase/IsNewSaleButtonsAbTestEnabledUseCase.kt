package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.subscription.belverex.BelverexService

class IsNewSaleButtonsAbTestEnabledUseCase(
    private val abTestService: AbTestService,
    private val belverexService: BelverexService,
    private val accountProvider: AccountProvider,
) {
    /**
     * Operator precedence matters here: && binds tighter than ||, so canPreorder is grouped with the
     * other sale conditions and still requires the A/B flag on and no belverex.
     */
    suspend operator fun invoke(bookInfo: DravaZoBookInfo): Boolean =
        abTestService.isFeatureEnabled(ABTest.NewSaleButtons) &&
                belverexService.hasBelverex() != true &&
                !accountProvider.isLibraryUser() &&
                accountProvider.user?.userIsMegafone != true &&
                !bookInfo.isWebtoon &&
                !bookInfo.isDraft &&
                (bookInfo.canBeObtainedWithoutPurchasingOrNotYetInSale().not() ||
                        (!bookInfo.isMine && bookInfo.isAutoSpeechGift) ||
                        bookInfo.canPreorder)
}
