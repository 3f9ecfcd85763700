package ru.calvovel.android.profile.domain.usecase

import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.subscription.belverex.BelverexPeriod
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.belverex.isPolishBelverex

/**
 * возвращаем true в любом из сценариев:
 * 1) текущая валюта - рубли;
 * 1) текущая валюта - польские злотые и польский абонемент;
 * */
class IsBelverexCurrencyCorrespondsUseCase(
    private val belverexService: BelverexService,
    private val currencyManager: LTCurrencyManager,
) {
    /**
     * Rubles always match, so no belverex lookup is made; any currency other than rubles or zloty
     * never matches.
     */
    suspend operator fun invoke(): Boolean = when {
        currencyManager.isRubCurrency() -> true
        !currencyManager.isPolishCurrency() -> false
        else -> {
            // Without an active belverex the zloty case cannot match, so it returns false early.
            val activeBelverex: Belverex = belverexService.getBelverex() ?: return false
            val activeBelverexClassId = BelverexPeriod.ClassId(activeBelverex.classId)
            belverexService.hasBelverex() == true && isPolishBelverex(activeBelverexClassId)
        }
    }
}
